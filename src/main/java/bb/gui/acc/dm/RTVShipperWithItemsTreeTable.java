/*
 * Shows return-to-vendor shippers as a two-level tree table: each shipper is a parent row and its
 * items that are not closed are child rows. setVO rebuilds the data box from shipper value
 * objects. getElementAttributes defines the columns: vendor and freight come from client
 * properties on parent nodes, and the other values come from each node's user object. A checkable
 * filter lets rows be checked only for one vendor, taken from the current selection. The item
 * column uses RTVShipperItemRenderer, which draws the item number as a link and opens the
 * shipper's detail tab when activated.
 */
package bb.gui.acc.dm;

import bb.common.RtvShipperItemPK;
import bb.common.RtvShipperItemVO;
import bb.common.RtvShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.PriceNumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.RTVShipperDetailUI;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import twaver.CheckableFilter;
import twaver.Element;
import twaver.ElementAttribute;

public class RTVShipperWithItemsTreeTable
    extends HyperTTreeTable {


  /**
   * Client property keys set on shipper nodes only: the freight amount, the shipper value object
   * itself and the vendor id. A non-null Shipper property is how the code tells a parent row from
   * an item row.
   */
  public static final String Freight = "freight";

  public static final String Shipper = "shipper";

  public static final String Vendor = "vendor";

  public JLabel renderer = new JLabel();

  private boolean adjusting = false;

  public RTVShipperWithItemsTreeTable() {
    this.setElementClass(BB2Node.class);
    this.registerElementClassAttributes(BB2Node.class, getElementAttributes());
    initExtendColumn();
    packColumns();
    // The root is hidden so shippers appear as top-level rows.
    getTree().setRootVisible(false);
    this.setElementIconGenerator();

    // Rows are twice the default height.
    this.setRowHeight(getRowHeight() * 2);
    this.getTree().setTTreeSelectionMode(4);
    this.getColumnByName("table.column.tree").setDisplayName(PurchasingUtil.getString(
        "RTVShipperItemListResult.RTVShipper"));

    this.getTree().setUncheckableStyle(3);
    // only shippers of the same vendor as the current selection can be checked
    this.getTree().setCheckableFilter(new CheckableFilter() {
      public boolean isCheckable(Element element) {
        // Takes the vendor of the first selected shipper row; selected item rows are ignored. With
        // no shipper selected the vendor stays empty and every row is checkable. Otherwise a row
        // must match that vendor. For example, with a shipper of vendor V1 selected, items under a
        // V2 shipper cannot be checked.
        Iterator<BB2Node> it = getDataBox().getSelectionModel().getAllSelectedElement().iterator();
        String selectedVendor = "";
        String currentVendor = "";
        while (it.hasNext()) {
          BB2Node node = it.next();
          if (node.getClientProperty(Shipper) != null) {
            selectedVendor = (String) node.getClientProperty(Vendor);
            break;
          }
        }
        if ("".equals(selectedVendor)) {
          return true;
        }
        if (element.getClientProperty(Shipper) != null) {
          currentVendor = (String) element.getClientProperty(Vendor);
        } else {
          // Item rows carry no Vendor property, so the parent's vendor is used.
          currentVendor = (String) element.getParent().getClientProperty(Vendor);
        }

        return selectedVendor.equals(currentVendor);
      }

    });
  }


  public void setVO(Collection<RtvShipperVO> data) {
    // Clears all rows first, so each call replaces the previous contents instead of appending.
    getDataBox().clear();

    for (Iterator<RtvShipperVO> it = data.iterator(); it.hasNext(); ) {
      RtvShipperVO vo = it.next();
      // Shippers with a null or empty item list get no row at all.
      if(vo.getRtvShipperItems()==null||vo.getRtvShipperItems().isEmpty())
        continue;
      BB2Node node = new BB2Node();

      node.putClientProperty(Freight, vo.getApFreight());
      // The parent row's user object is a blank item. Its quantity, price, discount, tax and ship
      // date are nulled and its net is the shipper's apNet, so on this row the item columns show
      // only the shipper total.
      RtvShipperItemVO parentVo = new RtvShipperItemVO();
      parentVo.setQty(null);
      parentVo.setQtyShip(null);
      parentVo.setListPrice(null);
      parentVo.setDiscount(null);
      parentVo.setTaxRate(null);
      parentVo.setDateShipped(null);
      parentVo.setApNet(vo.getApNet());
      node.setUserObject(parentVo);
      node.setName(vo.getRtvShipperNumber());
      node.putClientProperty(Shipper, vo);
      node.putClientProperty(Vendor, vo.getVendorId());
      // The parent is added here, but addChildren removes it again if all its items are closed.
      getDataBox().addElement(node);
      addChildren(vo, node);
    }

  }

  private void addChildren(RtvShipperVO vo, BB2Node parent) {
    if(vo.getRtvShipperItems()==null||vo.getRtvShipperItems().isEmpty())
      return;
    for (Iterator<RtvShipperItemVO> it = vo.getRtvShipperItems().iterator(); it.hasNext(); ) {
      RtvShipperItemVO itemVO = it.next();
      // Closed items are skipped, compared ignoring case. Each item's status must be non-null
      // here.
      if (itemVO.getStatus().equalsIgnoreCase("CLOSED"))
        continue;
      BB2Node node = new BB2Node();
      node.setUserObject(itemVO);
      node.setName(" ");
      node.setParent(parent);
      this.getDataBox().addElement(node);
    }
    // If every item was closed, the shipper has no children, so its row is removed rather than
    // left empty. For example, a shipper with two CLOSED items adds nothing and disappears.
    if(parent.childrenSize() == 0)
      this.getDataBox().removeElement(parent);
  }

  public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
    Component component = super.prepareRenderer(renderer, row, col);
    BB2Node node = (BB2Node) this.getElementByRowIndex(row);
    RtvShipperVO vo = (RtvShipperVO) node.getClientProperty(Shipper);

    return component;
  }


  /**
   * Builds the column definitions. The vendor column reads the Vendor property, so it shows on
   * shipper rows. Item columns are keyed by user-object fields, and freight comes last.
   */
  public static ArrayList<ElementAttribute> getElementAttributes() {

    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();


    //#####ParentColumn#####
    attributes.add(HyperElementTable.createClientProperty(Vendor,
        AccountingUtil.getString("ApPrepayVO.VendorID"), false,
        new CVAddressRenderer()));


    //#####ChildColumn#####
    attributes.add(HyperElementTable.createClientProperty("bb2.pk",
        WareHouseUtil.getString("ShipperItemTable.Item"), false,
        new RTVShipperItemRenderer()));

    attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
        WareHouseUtil.getString("ShipperItemTable.Part"), false,
        new BB2PartWithoutPARenderer()));

    attributes.add(HyperElementTable.createClientProperty("bb2.partType",
        AccountingUtil.getString("ARInvoiceItemTable.PartType"), false,
        new CenteredRenderer()));

    attributes.add(HyperElementTable.createClientProperty("bb2.revision",
        WareHouseUtil.getString("ShipperItemTable.Rev"), false,
        new RevRenderer()));

    attributes.add(HyperElementTable.createClientProperty("bb2.qty",
        WareHouseUtil.getString("RTVShipperItemTable.qty"), false, BigDecimal.class,
        new NumberRenderer()));

    attributes.add(HyperElementTable.createClientProperty("bb2.qtyShip",
        SalesUtil.getString("SalesOrderItemListResult.QtyShipped"), false, BigDecimal.class,
        new NumberRenderer()));

    attributes.add(HyperElementTable.createClientProperty("bb2.unit",
        WareHouseUtil.getString("ShipperItemTable.Unit"), false,
        new CenteredRenderer()));

    attributes.add(HyperElementTable.createClientProperty("bb2.listPrice",
        WareHouseUtil.getString("ShipperItemTable.ListUOM"), false,
        new PriceControlledDecimalRenderer()));

    attributes.add(HyperElementTable.createClientProperty("bb2.apNet",
        WareHouseUtil.getString("ShipperItemTable.Total"), false,
        new PriceNumberwithTwoRenderer()));

    attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.QtyAndQty:discount+taxRate",
        WareHouseUtil.getString("ShipperItemTable.Discount"), false,
        new RightRenderer(), false, false, true));

    attributes.add(HyperElementTable.createClientProperty("bb2.dateShipped",
        WareHouseUtil.getString("ShipperItemTable.DateReq"), false,
        new DateRenderer()));

    attributes.add(HyperElementTable.createClientProperty("bb2.status",
        WareHouseUtil.getString("ShipperItemTable.Status"), false,
        new StatusRenderer()));

    // Freight is read from the client property set on shipper rows and has no custom renderer.
    attributes.add(HyperElementTable.createClientProperty(Freight,
        AccountingUtil.getString("ReceiverItemTable.Freight"), false));
    return attributes;
  }


  public static class RTVShipperItemRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public RTVShipperItemRenderer() {
    }

    /**
     * Gets the shipper number from a key or a plain string, loads that shipper from the warehouse
     * server and opens its detail UI in a new tab. An unknown number shows a no-data notice, and
     * any exception is reported instead of thrown.
     */
    public void actionPerformed(Component parent, Object value) {
      try {
        String id = "";
        if (value instanceof RtvShipperItemPK) {
          RtvShipperItemPK pk = (RtvShipperItemPK) value;
          if (pk != null)
            id = pk.getRtvShipperNumber();
        } else if (value instanceof String) {
          id = (String) value;
        }

        RtvShipperVO tempvo = WarehouseServerActionManager.getInstance().
                               getRtvShipperById(id);
        if (tempvo == null) {
          CommonUI.showNoData(parent);
          return;
        }

        RTVShipperDetailUI ui = new RTVShipperDetailUI();
        ui.setVO(tempvo);
        AbstractMainUI.getInstance().showTab(ui);
      } catch (Exception e) {
        ClientUtil.showException(e);
      }

    }

    /**
     * Shows the item number from a key, or a string value as is, and keeps the superclass text for
     * anything else, wrapped as link HTML. Unselected cells are forced to a white background. The
     * link shows the item number, but activating it opens the whole shipper by its shipper number.
     */
    public java.awt.Component getTableCellRendererComponent(javax.swing.
        JTable table, Object value, boolean isSelected, boolean hasFocus, int
        row, int column) {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                                          row, column);
      String text = this.getText();
      if (value instanceof String) {
        text = (String) value;
      } else if (value instanceof RtvShipperItemPK) {
        RtvShipperItemPK itemPk = (RtvShipperItemPK) value;
        if (itemPk != null)
          text = itemPk.getRtvShipperItemNumber();
      }
      this.setText(this.getRendererHtmlText(text, isSelected));
      if (!isSelected)
        this.setBackground(Color.white);
      return this;
    }

  }

}
