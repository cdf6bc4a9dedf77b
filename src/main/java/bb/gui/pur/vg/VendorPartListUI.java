/*
 * Abstract list panel for vendor-part rows. It supplies the action manager, the value-object class
 * and a table whose columns read client properties from each BB2Node row. The table puts the
 * vendor key fields (address ID, vendor part number, type and source) beside the internal part
 * fields, and groups three columns under one supply-chain heading. A nested renderer turns the
 * internal part cell into a link that opens that part through BB2PartRenderer. The address type
 * given at construction is returned by getType and defaults to vendor.
 */
package bb.gui.pur.vg;

import bb.common.BB2Part;
import bb.common.Constant;
import bb.common.VendorPartVO;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.PartFromRenderer;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;
import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * This panel shows vendor parts in a table.
 */

public abstract class VendorPartListUI extends AbstractListUI
{
  /**
   * Address type chosen by the constructor; the no-argument constructor leaves it as vendor.
   */
  private String type = Constant.CVAddressType.VENDOR;

  /**
   * Default constructor, for type as vendor.
   * 
   */
  public VendorPartListUI() {
  }

  /**
   * Constructor with type setting.
   * 
   * @param type
   *          the address type
   */
  public VendorPartListUI(String type) {
    this.type = type;
  }

  public String getType() {
    return this.type;
  }

  protected AbstractActionManager createActionManager() {
    // The panel passes itself in, so the manager's actions work on this list.
    return new VendorPartActionManager(this);
  }

  protected Class getVOClass() {
    return VendorPartVO.class;
  }

  protected TTable createTable() {
    HyperElementTable table = new HyperElementTable();
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    ElementAttribute attribute = HyperElementTable.createClientProperty("bb2.pk.vendorId", PurchasingUtil.getString("VendorPartListUI.AddressID"), false, new CVAddressRenderer());
    // The renderer class name is stored with "@" and the ALL address type appended, not the type
    // this panel was built with.
    attribute.setRendererClass(CVAddressRenderer.class.getName() + "@" + Constant.CVAddressType.ALL);
    attributes.add(attribute);
    attributes.add(HyperElementTable.createClientProperty("bb2.pk.vendorPartNumber", PurchasingUtil.getString("VendorPartListUI.Part"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.pk.vendorPartType", PurchasingUtil.getString("VendorPartListUI.PartType"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.pk.vendorPartFrom", PurchasingUtil.getString("VendorPartListUI.PartFrom"), false, new PartFromRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.partNumber", PurchasingUtil.getString("VendorPartListUI.Part"), false, new VendorPartListUIPartRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.partType", PurchasingUtil.getString("VendorPartListUI.PartType"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.partFrom", PurchasingUtil.getString("VendorPartListUI.PartFrom"), false, new PartFromRenderer()));
    // The attributes apply to BB2Node rows, and their order in the list is the order in which the
    // columns are added.
    table.registerElementClassAttributes(BB2Node.class, attributes);
    table.setList(true);
    table.initExtendColumn();
    // The group header covers the columns at positions 1 to 3, so adding or reordering attributes
    // above changes which columns fall under it.
    ClientUtil.setGroupColumnForTable(table, new int[] { 1, 2, 3 }, PurchasingUtil.getString("VendorPartListUI.SupplyChain"));
    return table;
  }

  static public class VendorPartListUIPartRenderer extends CenteredHyperRenderer implements CustomRenderer
  {
    public void actionPerformed(Component parent, Object value) {
      // Only VendorPartVO values react to the click; any other value is ignored.
      if (value instanceof VendorPartVO) {
        VendorPartVO part = (VendorPartVO) value;
        // A BB2Part is built from the VO's internal part number, type and source, and
        // BB2PartRenderer acts on it with the same parent.
        new BB2PartRenderer().actionPerformed(parent, new BB2Part(part.getPartNumber(), part.getPartType(), part.getPartFrom()));
      }
    }
  }

}
