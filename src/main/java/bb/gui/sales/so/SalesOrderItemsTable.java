/*
 * Builds the line-item table for a sales order, with columns chosen by table type (1, 2 or 3),
 * company settings and the user's price permission. For type 2, installTableData first loads
 * inventory results for the parts into onhandMap, then calls the superclass; a data-box listener
 * copies those figures into each row as it is added. For type 3, a listener queries warehouse
 * on-hand detail for each added row. When the table is editable and an order is given, a property
 * listener checks edits to quantity ordered against shipped plus SIP, and either reverts the edit
 * or sets the row status. isCellEditable layers per-item tax rules on top of the superclass rules.
 */
package bb.gui.sales.so;

import bb.common.BB2Part;
import bb.common.BB2PartInventoryResult;
import bb.common.BB2PartTotalOnhandDetailResult;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2Node;
import bb.gui.base.QtyAndQty;
import bb.gui.base.ReflectUtil;
import bb.gui.base.StrikethroughFilter;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.UWPartInventoryPane;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.PriceNumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TraceableforSORenderer;
import bb.gui.swing.editor.QtyAndQtyEditor;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.CostRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.MRPRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.warehouse.WarehouseHomePageSearchInventoryLogPane;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;
import twaver.table.renderer.TextAreaRenderer;

public class SalesOrderItemsTable extends HyperElementWithDescriptionTable
{
  /**
   * init compares type with the literal values 1, 2 and 3, so these constants must keep those
   * values.
   */
  public static final int NORMAL = 1;
  public static final int ONHAND = 2;
  public static final int PICKLIST = 3;
  /**
   * Chosen once in the constructor; init reads it to decide which columns and listeners to add.
   */
  private int type;
  private boolean isEditable;
  /**
   * Filled by installTableData for type 2 and read by the elementAdded listener. It is keyed by a
   * BB2Part built from the item's part number, part type and part-from values, so lookups depend
   * on BB2Part equality.
   */
  private HashMap<BB2Part, BB2PartInventoryResult> onhandMap = new HashMap();
  /**
   * Set while an edit is written back to the node, so the property event that this write fires is
   * ignored instead of being handled again.
   */
  private boolean isUpdating = false;

  /**
   * Passes no order, so the quantity-ordered listener is never installed.
   */
  public SalesOrderItemsTable(int type, boolean isEditable)
  {
    this(type, isEditable, null);
  }

  public SalesOrderItemsTable(int type, boolean isEditable, final SalesOrderVO soVo)
  {
    this.type = type;
    this.isEditable = isEditable;
    init();
    setEditable(true);
    // The quantity listener is attached only for editable tables built with a non-null order,
    // because its status choice reads the order's status and reviewed date.
    if (isEditable)
    {
      if (soVo != null) {
        getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
        {
          public void propertyChange(PropertyChangeEvent evt) {
            // Responds only to the client property for quantity ordered, and only when the change
            // did not come from this listener's own revert.
            if ((!isUpdating) && ("CP:bb2.quantityOrdered".equals(evt.getPropertyName()))) {
              BigDecimal qtyOrdered = (BigDecimal)evt.getNewValue();
              BB2Node node = (BB2Node)evt.getSource();
              SalesOrderItemVO vo = (SalesOrderItemVO)node.getUserObject();
              String status = null;

              // Example: shipped 5 and SIP 2 give 7. Ordering 6 (below 7) shows a message and
              // restores the old value. Ordering exactly 7 asks whether to close the item.
              // Ordering 10 takes the status from the order.
              if (qtyOrdered.compareTo(vo.getQuantityShipped().add(vo.getSipQty())) < 0) {
                CommonUI.showMessage(SalesOrderItemsTable.this, 
                  SalesUtil.getString("UpdateSalesOrderItemGeneralPane.QtyLTOrderedPSIP"));
                isUpdating = true;
                // Restoring the old value fires this listener again; isUpdating makes that second
                // event do nothing.
                node.putClientProperty("bb2.quantityOrdered", evt.getOldValue());
                isUpdating = false;
              }
              else if (qtyOrdered.compareTo(vo.getQuantityShipped().add(vo.getSipQty())) == 0) {
                if (JOptionPane.YES_OPTION == CommonUI.showWarningConfirm(SalesOrderItemsTable.this, 
                  SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Suretoclose"), JOptionPane.YES_NO_OPTION)) {
                  status = "CLOSED";
                } else {
                  // The user declined to close, so the edit is undone and status stays null.
                  isUpdating = true;
                  node.putClientProperty("bb2.quantityOrdered", evt.getOldValue());
                  isUpdating = false;
                }

              }
              else if (soVo.getStatus().equalsIgnoreCase("NOT REVIEWED")) {
                status = "NOT REVIEWED";
              } else if (soVo.getStatus().equalsIgnoreCase("OPEN")) {
                status = "OPEN";
              } else if (ClientUtil.isNullObject(soVo.getReviewedDate()))
                status = "NOT REVIEWED";
              else {
                status = "OPEN";
              }

              // status is still null after a revert, so a rejected edit leaves the row status
              // unchanged.
              if (status != null) {
                node.putClientProperty("bb2.status", status);
                node.updateUI();
              }
            }
          }
        });
      }
    }
  }

  private void init() {
    // When true, both price columns are registered read-only, whatever the table's editability or
    // permission.
    boolean multiListPrice = UWPartInventoryPane.isExist();
    ArrayList attributes = new ArrayList();

    attributes.add(createClientProperty("bb2.pk.salesOrderItemNumber", 
      SalesUtil.getString("SalesOrderItemsTable.Item"), false, new SalesOrderItemDetailRenderer()));
    attributes.add(createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", 
      SalesUtil.getString("SalesOrderItemsTable.Part"), false, new BB2PartWithoutPARenderer()));
    attributes.add(createClientProperty("bb2.partType", 
      SalesUtil.getString("SalesOrderItemsTable.Type"), false, new CenteredRenderer()));
    // The invoice-number column appears only for China accounts, so column positions shift with
    // this setting.
    if (CompanySettingsUtil.isChinaAccount()) {
      attributes.add(createClientProperty("bb2.arInvoiceNumber", 
        SalesUtil.getString("SalesOrderItemsTable.arInvoiceNumber"), false, new InvoiceRenderer()));
    }
    attributes.add(createClientProperty("bb2.traceable", 
      SalesUtil.getString("SalesOrderItemsTable.Traceable"), false, new TraceableforSORenderer()));
    attributes.add(createClientProperty("bb2.revision", 
      SalesUtil.getString("SalesOrderItemsTable.Rev"), false, new RevRenderer()));
    attributes.add(createClientProperty("bb2.dwg", 
      SalesUtil.getString("SalesOrderItemsTable.DWG"), false, new DwgRenderer()));

    attributes.add(createClientProperty("bb2.quantityOrdered", 
      SalesUtil.getString("SalesOrderItemsTable.QtyOrdered"), isEditable, new RightRenderer()));
    attributes.add(createClientProperty("bb2.sipQty", 
      SalesUtil.getString("SalesOrderItemsTable.SIP"), false, new RightRenderer()));
    attributes.add(createClientProperty("bb2.quantityShipped", 
      SalesUtil.getString("SalesOrderItemsTable.QtyShipped"), false, new RightRenderer()));

    // Type 2 (ONHAND) adds the inventory columns and the listener that fills them from onhandMap.
    if (this.type == 2) {
      attributes.add(createClientProperty("onHand", BB2Translator.getString("OnHand"), false, new OnHandRenderer()));
      attributes.add(createClientProperty("onOrder", BB2Translator.getString("OnOrder"), false, new OnOrderRenderer()));
      attributes.add(createClientProperty("onDemand", BB2Translator.getString("OnDemand"), false, new OnDemandRenderer()));

      attributes.add(createClientProperty("shortage", BB2Translator.getString("General.Shortage"), false, new NumberRenderer()));
      attributes.add(createClientProperty("MRP", BB2Translator.getString("MRP"), false, new MRPRenderer()));
      getDataBox().addDataBoxListener(new DataBoxAdapter()
      {
        public void elementAdded(DataBoxEvent event)
        {
          // The user object is used here before the null check further down, so each added element
          // must carry a SalesOrderItemVO.
          SalesOrderItemVO item = (SalesOrderItemVO)event.getElement().getUserObject();

          BB2Part part = new BB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom());
          BB2PartInventoryResult result = SalesOrderItemsTable.this.onhandMap.get(part);
          // Rows whose part has no entry in onhandMap keep their inventory, shortage and MRP cells
          // empty.
          if ((result != null) && (item != null)) {
            event.getElement().putClientProperty("onHand", result.getOnhand());
            event.getElement().putClientProperty("onOrder", result.getOnOrderQty());
            event.getElement().putClientProperty("onDemand", result.getOnDemandQty());

            BigDecimal onhand = result.getOnhand();
            if (onhand == null) {
              onhand = BigDecimal.ZERO;
            }
            // Shortage is the outstanding quantity minus on-hand, with a floor of zero. Example:
            // ordered 10, shipped 4 and on-hand 2 give -(2 - 6) = 4. With on-hand 8 the result is
            // -(8 - 6) = -2, which is raised to 0.
            BigDecimal shortage = onhand.subtract(item.getQuantityOrdered().subtract(item.getQuantityShipped())).negate();
            if (shortage.compareTo(BigDecimal.ZERO) < 0) {
              shortage = BigDecimal.ZERO;
            }
            event.getElement().putClientProperty("shortage", shortage);
            event.getElement().putClientProperty("MRP", "MRP");
          }
        }
      });
    }
    attributes.add(createClientProperty("bb2.unit", 
      SalesUtil.getString("SalesOrderItemsTable.Unit"), false, new CenteredRenderer()));
    // Price-related columns are editable only when the table is editable and the user has price
    // permission.
    boolean isEditable1 = this.isEditable;
    if (!PermissionPanel.havePricePermission()) {
      isEditable1 = false;
    }
    if (multiListPrice) {
      ElementAttribute attribute = createClientProperty("bb2.pricePerUnit", 
        SalesUtil.getString("SalesOrderItemsTable.PriceUnit"), false, BigDecimal.class, 
        new PriceControlledDecimalRenderer(), 
        BB2BigDecimalEditor.class.getName() + "@" + true + "|" + CompanySettingsUtil.getDecimalLength());
      attributes.add(attribute);

      attribute = createClientProperty("bb2.costPerUnitWithTax", 
        PurchasingUtil.getString("PurchaseOrderItemsTable.CostPerUnitWithTax"), false, BigDecimal.class, 
        new PriceControlledDecimalRenderer(), 
        BB2BigDecimalEditor.class.getName() + "@" + true + "|" + CompanySettingsUtil.getDecimalLength());
      // The tax-inclusive cost column is built in both branches but added only when this company
      // setting is on.
      if (CompanySettingsUtil.isUseIncludeTaxCostforPO()) {
        attributes.add(attribute);
      }

    }
    else
    {
      ElementAttribute attribute = createClientProperty("bb2.pricePerUnit", 
        SalesUtil.getString("SalesOrderItemsTable.PriceUnit"), isEditable1, BigDecimal.class, 
        new PriceControlledDecimalRenderer(), 
        BB2BigDecimalEditor.class.getName() + "@" + true + "|" + CompanySettingsUtil.getDecimalLength());

      attributes.add(attribute);

      attribute = createClientProperty("bb2.costPerUnitWithTax", 
        PurchasingUtil.getString("PurchaseOrderItemsTable.CostPerUnitWithTax"), isEditable1, BigDecimal.class, 
        new PriceControlledDecimalRenderer(), 
        BB2BigDecimalEditor.class.getName() + "@" + true + "|" + CompanySettingsUtil.getDecimalLength());
      if (CompanySettingsUtil.isUseIncludeTaxCostforPO()) {
        attributes.add(attribute);
      }
    }

    // The discount and tax-rate cell is edited as one QtyAndQty value. Its editability follows the
    // same permission rule as the price columns.
    attributes.add(createClientProperty("bb2.Object:bb.gui.base.QtyAndQty:discount+taxRate", 
      SalesUtil.getString("SalesOrderItemsTable.Disc"), 
      PermissionPanel.havePricePermission() ? this.isEditable : false, QtyAndQty.class, 
      new PriceControlledDecimalRenderer(), QtyAndQtyEditor.class.getName() + "@" + "discount" + "|" + "taxRate"));

    attributes.add(createClientProperty("bb2.extendPrice", 
      SalesUtil.getString("SalesOrderItemsTable.ExtbrPrice"), false, new PriceNumberwithTwoRenderer()));

    ElementAttribute attribute = createClientProperty("bb2.Object:bb.gui.base.DeliveryAndOriginalDate(java.util.Date,java.lang.Integer,java.util.Date):deliveryDate+delayDays+original", 
      SalesUtil.getString("SalesOrderItemsTable.Delivery"), false);
    // This delivery column takes part in row packing.
    attribute.setRowPackParticipable(true);
    attributes.add(attribute);

    attributes.add(createClientProperty("bb2.arriveDate", 
      PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"), false, new DateRenderer()));

    if (this.type == 1) {
      attributes.add(createClientProperty("bb2.Object:bb.gui.base.MfgAndMpnCollection(java.util.Collection):salesOrderItemManufacturer", 
        SalesUtil.getString("SalesOrderItemsTable.MfrNameAndMpn"), false, new TextAreaRenderer(), 
        true, false, true));
    }

    // The reference-document column is registered editable even in read-only tables.
    // isCellEditable also lets it through.
    attribute = createClientProperty("bb2.refDoc1:refDocOnes", 
      SalesUtil.getString("SalesOrderItemsTable.RefDoc"), true, Vector.class, 
      BB2RefdocRenderer.class.getName() + "@" + false, BB2RefDocEditor.class.getName() + "@" + false);
    // For type 2, this column may take the spare width that the inventory columns leave.
    if (this.type == 2) {
      attribute.setExtraWidthAssignable(true);
    }
    attributes.add(attribute);

    attributes.add(createClientProperty("bb2.Object:bb.gui.sales.so.SalesOrderItemsTable$SalesOrderItemTableStatus(java.lang.String,java.lang.String):status+shipVia", 
      SalesUtil.getString("SalesOrderItemsTable.Status"), false, null, false, false, true));

    if (this.type == 1) {
      attributes.add(createClientProperty("bb2.Object:bb.gui.base.MarginAndMarginPercent(java.math.BigDecimal,java.math.BigDecimal):margin+marginPercent", 
        SalesUtil.getString("SalesOrderItemsTable.Margin", 
        CompanySettingServerActionManager.getInstance().getCompanyCurrency()), false, new CostRenderer(), 
        false, false, true));
      attributes.add(createClientProperty("bb2.Object:bb.gui.base.MarginAndMarginPercent(java.math.BigDecimal,java.math.BigDecimal):marginByStdCost+marginPercentByStdCost", 
        SalesUtil.getString("SalesOrderItemsTable.MarginByStdCost", 
        CompanySettingServerActionManager.getInstance().getCompanyCurrency()), false, new CostRenderer(), 
        false, false, true));
    }
    // Type 3 (PICKLIST) adds an on-hand-by-location column. Its listener makes one server call for
    // each added row.
    if (this.type == 3) {
      attributes.add(createClientProperty("OnHandLocation", 
        SalesUtil.getString("SalesOrderItemsTable.OnHandLocation"), false, new TextAreaRenderer(), true, 
        false, true));
      getDataBox().addDataBoxListener(new DataBoxAdapter() {
        public void elementAdded(DataBoxEvent event) {
          event.getElement().putClientProperty("MRP", "MRP");
          SalesOrderItemVO item = (SalesOrderItemVO)event.getElement().getUserObject();

          BB2Part pk = new BB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom());
          BB2PartTotalOnhandDetailResult result = null;
          try {
            // If the call fails, the stack trace is printed and the cell is set to an empty
            // string.
            result = WarehouseServerActionManager.getInstance().getTotalOnhandDetail(pk);
          } catch (ServerActionException ex) {
            ex.printStackTrace();
          }
          String onHandLocation = "";
          if (result != null) {
            // The text is the total on-hand on the first line, then one "location : quantity" line
            // per detail. Newlines go only between entries, so the text has no trailing newline.
            onHandLocation = onHandLocation + ClientUtil.getNumberString(result.getTotalOnhand()) + "\n";

            Collection partLocation = result.getDetails();

            if ((partLocation != null) && (partLocation.size() > 0)) {
              Iterator itt = partLocation.iterator();
              while (itt.hasNext()) {
                Object o = itt.next();
                try {
                  // Reads pk.location and onHandQuantity through bean reflection. If one detail
                  // fails, its text is skipped, but the separating newline is still added when
                  // more details follow.
                  Object p = ReflectUtil.getObjectBeanValue(o, "pk");
                  onHandLocation = onHandLocation + "" + 
                    ReflectUtil.getObjectBeanValue(p, "location") + 
                    " : " + 
                    ReflectUtil.getObjectBeanValue(o, "onHandQuantity");
                } catch (Exception e) {
                  e.printStackTrace();
                }

                if (itt.hasNext()) {
                  onHandLocation = onHandLocation + "\n";
                }
              }

            }
          }
          event.getElement().putClientProperty("OnHandLocation", onHandLocation);
        }
      });
    }

    // Registration comes after all attributes are built, and initExtendColumn runs after that.
    registerElementClassAttributes(attributes);
    initExtendColumn();
    // Items whose status is exactly CANCELLED are drawn struck through.
    setStrikethroughFilter(new StrikethroughFilter() {
      public boolean needStrikethrough(Object obj) {
        SalesOrderItemVO vo = (SalesOrderItemVO)obj;
        if (vo.getStatus().equals("CANCELLED")) {
          return true;
        }
        return false;
      } 
    }); }

  /**
   * The item description is always included. Comments and private notes are added only when
   * ClientUtil does not treat them as null.
   */
  public Map<String, String> getDescriptionForRow(BB2Node node) {
    SalesOrderItemVO itemVo = (SalesOrderItemVO)node.getUserObject();
    Map result = new HashMap();
    result.put(this.description, itemVo.getSalesItemDescription());
    if (!ClientUtil.isNullObject(itemVo.getSalesOrderItemComments())) {
      result.put(this.comments, itemVo.getSalesOrderItemComments());
    }
    if (!ClientUtil.isNullObject(itemVo.getSalesOrderItemPrivateNotes())) {
      result.put(this.notes, itemVo.getSalesOrderItemPrivateNotes());
    }
    return result;
  }

  /**
   * For type 2, onhandMap is rebuilt before super.installTableData, so rows added during that call
   * find current inventory. Parts repeated across items are collapsed by the set into one lookup.
   * If the server call fails, an error is shown and the map stays empty, which leaves the
   * inventory cells blank.
   */
  public void installTableData(Object data) {
    if (this.type == 2) {
      this.onhandMap.clear();
      if (!ClientUtil.isNullObject(data)) {
        Set<SalesOrderItemVO> items = (Set)data;
        HashSet<BB2Part> list = new HashSet<BB2Part>();

        for (SalesOrderItemVO item : items) {
          BB2Part part = new BB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom());
          list.add(part);
        }
        try
        {
          Collection result = WarehouseServerActionManager.getInstance().findBB2PartInventoryResults(list);
          if (!ClientUtil.isNullObject(result)) {
            for (Iterator itr = result.iterator(); itr.hasNext(); ) {
              BB2PartInventoryResult item = (BB2PartInventoryResult)itr.next();
              this.onhandMap.put(item.getPart(), item);
            }
          }
        }
        catch (ServerActionException e) {
          ClientUtil.showException(this, e);
        }
      }
    }
    super.installTableData(data);
  }

  /**
   * Users allowed to update anything may edit any row. Other users may edit only rows whose status
   * is not exactly CLOSED.
   */
  protected boolean hasEditPermission(BB2Node node)
  {
    if (UserActionManager.canUpdateAnything()) {
      return true;
    }
    SalesOrderItemVO vo = (SalesOrderItemVO)node.getUserObject();
    return !vo.getStatus().equals("CLOSED");
  }

  /**
   * Starts from the superclass answer. The published column name is cut after its first colon
   * before the comparisons. Items that use price with tax lock the per-unit price, and other items
   * lock the tax-inclusive cost, whatever the superclass returns. Only the reference-document
   * column can turn a superclass false into true.
   */
  public boolean isCellEditable(int row, int column)
  {
    BB2Node node = (BB2Node)getElementByRowIndex(row);
    SalesOrderItemVO vo = (SalesOrderItemVO)node.getUserObject();

    boolean b = super.isCellEditable(row, column);

    boolean specialCol = false;
    String columnName = getTableModel().getPublishedColumn(column).getName();
    columnName = columnName.substring(columnName.indexOf(":") + 1, columnName.length());
    specialCol = columnName.equals("bb2.refDoc1:refDocOnes");

    if (vo.isUsePriceWithTax()) {
      if (columnName.equals("bb2.pricePerUnit")) {
        return false;
      }
    }
    else if (columnName.equals("bb2.costPerUnitWithTax")) {
      return false;
    }
    return (b) || (specialCol);
  }

  /**
   * Clicking the item-number cell opens a SalesOrderItemUI tab for that item.
   */
  public static class SalesOrderItemDetailRenderer extends CenteredHyperRenderer
    implements CustomRenderer
  {
    public void actionPerformed(Component parent, Object value)
    {
      SalesOrderItemVO item = (SalesOrderItemVO)value;
      SalesOrderItemUI ui = new SalesOrderItemUI();
      ui.setVO(item);
      AbstractMainUI.getInstance().showTab(ui);
    }
  }

  /**
   * Value object for the Status column, built from the item's status and shipVia properties
   * through the column key in init.
   */
  public static class SalesOrderItemTableStatus
  {
    private String status;
    private String ShipVia;

    public SalesOrderItemTableStatus(String status, String ShipVia)
    {
      this.status = status;
      this.ShipVia = ShipVia;
    }

    public String getShipVia() {
      return this.ShipVia;
    }

    public void setShipVia(String shipVia) {
      this.ShipVia = shipVia;
    }

    public String getStatus() {
      return this.status;
    }

    public void setStatus(String status) {
      this.status = status;
    }

    /**
     * Returns empty text when status is null. Otherwise it returns centered HTML with the status
     * display text and the ship-via label, plus the ship-via value when it is present.
     */
    public String toString()
    {
      if (this.status == null) {
        return "";
      }

      String text = "<html><center>" + StatusTextField.getShowingText(getStatus()) + 
        "<br>" + PurchasingUtil.getString("PurchaseOrderItemsTable.ShipVia");
      if (!ClientUtil.isNullObject(getShipVia())) {
        text = text + "<br>" + getShipVia();
      }
      return text + "</center></html>";
    }
  }

  /**
   * The context menu is only the inventory-log menu.
   */
  public JPopupMenu getPopupMenu()
  {
    return getLogPopupMenu();
  }

  /**
   * Opens the inventory log for the selected item's part. This requires a SalesOrderItemVO to be
   * selected.
   */
  protected void logAction() {
    SalesOrderItemVO vo = (SalesOrderItemVO)getSelectedObject();
    WarehouseHomePageSearchInventoryLogPane.showInventoryLog(
      vo.getPartNumber(), 
      vo.getPartType(), 
      vo.getPartFrom());
  }
}
