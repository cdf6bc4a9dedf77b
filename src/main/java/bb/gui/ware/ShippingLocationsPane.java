/*
 * Shows the warehouse locations of one part and lets the user enter, per location, how much to
 * ship or issue, then turns those entries into detail records. One of three setters (shipping
 * item, issuing item, or disassembly work-order issuing item) loads the order quantities, the
 * on-hand and demand totals, and the location rows. For part number "NA" the location table is
 * replaced by a single quantity field. A listener registered in init checks each edit of a row's
 * "newQtyShipped" property against on-hand stock, the remaining quantity and the other rows, and
 * rolls back rejected values under the isUpdate guard. The getters then read qualifying rows back
 * as ShipperItemDetailAgent or IssueItemDetailAgent lists with costs, so a setter must run before
 * editing or reading, because qty and qtyShipOrIssue come from it.
 */
package bb.gui.ware;

import bb.common.BB2Part;
import bb.common.CompanyVO;
import bb.common.DisassembleWorkOrderIssuingItemResult;
import bb.common.IssueItemDetailAgent;
import bb.common.IssuingItemResult;
import bb.common.PartOnhandVO;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingItemResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.ware.shipping.LocationTable;

import free.FreeUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.TWaverUtil;
import twaver.table.TTableColumn;

/**
 * The pane is handed to ClientUtil.addLocation as itself when a location is added, and it answers
 * the shared-location check below.
 */
public class ShippingLocationsPane extends JPanel implements IAddPartOnhandUI {
   JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
   AddButton btnAddLocation = new AddButton();
   JPanel topPane = new JPanel(new BorderLayout(5, 0));
   JPanel rightPane = new JPanel(new GridLayout(1, 0, 5, 0));
   JPanel onHandPane = new JPanel(new TableLayout(0, 0));
   JPanel onDemandPane = new JPanel(new TableLayout());
   HyperElementTable table = null;
   JPanel locationsTablePane = new JPanel(new BorderLayout());
   JLabel lbOnHand = new JLabel();
   OnHandBrowserPane txtOnHand = new OnHandBrowserPane();
   JLabel lbOnDemand = new JLabel();
   OnDemandBrowserPane txtOnDemand = new OnDemandBrowserPane();
   JPanel qtyPane = new JPanel();
   JLabel lbQty = new JLabel();
   NumberTextField txtQty = new NumberTextField(5);
   /**
    * Only one of shippingItem, IssuingItem or dwoIssuingItem is expected to be set; the cost
    * lookups in the getters test them in that order.
    */
   ShippingItemResult shippingItem = null;
   IssuingItemResult IssuingItem = null;
   /**
    * Quantity still to move: for shipping it is quantity minus quantitySip, and for issuing it is
    * the full quantity.
    */
   BigDecimal qty = null;
   /**
    * Amount already shipped or issued, subtracted from qty in every remaining-quantity check.
    */
   BigDecimal qtyShipOrIssue = null;
   boolean isTool;
   BB2Part part;
   boolean isNA;
   /**
    * In work-order mode, negative row quantities (returns) are accepted and the table stays
    * editable even without stock.
    */
   boolean isWO;
   /**
    * Re-entrancy guard, true while the listener writes a corrected value back into a row, so the
    * property event caused by that write is ignored.
    */
   private boolean isUpdate = false;
   private boolean needTracking = true;

   /**
    * Delegates with needTracking true, so traceable parts get the tracking-number editor when the
    * company enables tracking.
    */
   public ShippingLocationsPane(boolean isWO) {
      this(isWO, true);
   }

   /**
    * Called from the constructor before init, so an override runs before its own class's fields
    * are initialised and must not rely on them.
    */
   public HyperElementTable getLocationTable() {
      return new LocationTable(isWO);
   }

   /**
    * The table must exist before init and initTable run, since both wire listeners and layout onto
    * it.
    */
   public ShippingLocationsPane(boolean isWO, boolean needTracking) {
      this.isWO = isWO;
      this.needTracking = needTracking;
      table = getLocationTable();
      // Stores this pane on the table under the TrackingNumberDialog.PARENT key.
      table.putClientProperty(TrackingNumberDialog.PARENT, this);
      init();
      initTable(isWO);
   }

   /**
    * A null item only disables the add-location button and leaves the earlier data in place.
    */
   public void setShippingData(ShippingItemResult item) {
      this.shippingItem = item;
      if (item == null) {
         btnAddLocation.setEnabled(false);
         return;
      }
      // A part number of "NA" (any case) switches the pane into single-quantity mode.
      this.isNA = "NA".equalsIgnoreCase(item.getPartPk().getPartNumber().toUpperCase());
      // For example, quantity 10 with quantitySip 3 gives qty 7.
      qty = item.getQuantity().subtract(item.getQuantitySip());
      qtyShipOrIssue = item.getQuantityShip();
      if (this.isNA) {
         // In NA mode everything is removed and the button pane is re-added without its add
         // button, next to the quantity panel; the BorderLayout from init is reused.
         this.removeAll();
         btnPane.remove(btnAddLocation);
         add(btnPane, BorderLayout.WEST);
         this.lbQty.setText(WareHouseUtil.getString("ShippingLocationsPane.NewQtyShipped"));
         add(this.qtyPane, BorderLayout.CENTER);
      } else {
         // The tool-room flag is passed on to ClientUtil.addLocation.
         isTool = "TOOL ROOM".equalsIgnoreCase(item.getPartFrom());
         part = new BB2Part(item.getPartPk(), item.getPartFrom());
         txtOnHand.setBB2Part(part, item.getOnhand());
         txtOnDemand.setBB2Part(part, item.getDemand());
         table.putClientProperty("partPk", item.getPartPk());
         // The tracking editor replaces the quantity editor only when company tracking is on, the
         // item is traceable, and needTracking is set; the issue-gap link column is then hidden so
         // quantities cannot be filled in by that link.
         if ((CompanySettingServerActionManager.getInstance().isEnableTracking()) && (item.isTraceable() && this.needTracking)) {
            table.getColumnByName("newQtyShipped").setCellEditor(new TrackingNumberEditor(false, false));
            TTableColumn column = table.getColumnByName("bb2.text:" + WareHouseUtil.getString("QaIssuTable.IssueGap"));
            if (column != null) {
               column.setVisible(false);
            }
         }
         // Each row added to the data box starts with newQtyShipped 0, box 1 and ofBox 1 through
         // the elementAdded listener in init.
         table.installTableData(item.getPartOnhandLocations());
         // With no stock at all (on-hand zero or less), the rows are made read-only.
         if (item.getOnhand().compareTo(BigDecimal.ZERO) <= 0) {
            table.setEditable(false);
         }
      }
   }

   /**
    * Unlike setShippingData, a null item leaves the add button as it is.
    */
   public void setIssuingData(IssuingItemResult item) {
      this.IssuingItem = item;
      if (item == null) {
         return;
      }
      this.isNA = "NA".equalsIgnoreCase(item.getPartPk().getPartNumber().toUpperCase());
      qty = item.getQuantity();
      qtyShipOrIssue = item.getQuantityIssued();
      if (this.isNA) {
         this.removeAll();
         // The NA branch here shows only the quantity panel; the button pane is not re-added.
         this.setLayout(new BorderLayout());
         this.lbQty.setText(WareHouseUtil.getString("ShippingLocationsPane.NewQtyIssued"));
         add(this.qtyPane, BorderLayout.CENTER);
      } else {
         isTool = "TOOL ROOM".equalsIgnoreCase(item.getPartFrom());
         part = new BB2Part(item.getPartPk(), item.getPartFrom());
         txtOnHand.setBB2Part(part, item.getTotalOnhand());
         txtOnDemand.setBB2Part(part, item.getOndemand());
         table.putClientProperty("partPk", item.getPartPk());
         if ((CompanySettingServerActionManager.getInstance().isEnableTracking()) && (item.isTraceable() && this.needTracking)) {
            table.getColumnByName("newQtyShipped").setCellEditor(new TrackingNumberEditor(false, false, this.isWO));
            TTableColumn column = table.getColumnByName("bb2.text:" + WareHouseUtil.getString("QaIssuTable.IssueGap"));
            if (column != null) {
               column.setVisible(false);
            }
         }
         table.installTableData(item.getPartLocations());
         // Work orders keep the table editable with no stock, since negative entries return parts
         // to a location.
         if (item.getTotalOnhand().compareTo(BigDecimal.ZERO) <= 0 && !this.isWO) {
            table.setEditable(false);
         }
      }
   }

   /**
    * Builds one shipping detail per qualifying row; in NA mode it builds one detail from the
    * quantity field with issued-from "OTHER".
    */
   public Collection getShipperItemDetails() {
      List list = new ArrayList();
      BB2Node node;
      if (this.isNA) {
         ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
         detail.setIssuedFrom("OTHER");
         // The shipped quantity is set only when isDoubleDigit accepts the field text; otherwise
         // the detail is added without it.
         if (ClientUtil.isDoubleDigit(WareHouseUtil.getString("QaTable.Qty"), this.txtQty, this)) {
            detail.setShippedQty((new BigDecimal(ClientUtil.getStringNumber(this.txtQty.getText()))));
         }
         if (shippingItem != null) {
            detail.setCost(shippingItem.getAvgCost());
         } else if (IssuingItem != null) {
            detail.setCost(IssuingItem.getAvgCost());
         }
         list.add(detail);
      } else {
         // Rows with a null newQtyShipped are skipped. For example, with entries 5, 0 and -2, a
         // work order yields details 5 and -2, and any other order yields only 5.
         for (Object o : table.getDataBox().getAllElements()) {
            node = (BB2Node) o;
            BigDecimal qtyShipped = (BigDecimal) node.getClientProperty("newQtyShipped");
            if (qtyShipped != null) {
               /*
                 add items when:
                    1.not workorder, qty > 0
                    2.workorder, qty != 0
                */
               boolean canShipOrIssue = ((this.isWO && qtyShipped.compareTo(BigDecimal.ZERO) != 0) || (!this.isWO && qtyShipped.compareTo(BigDecimal.ZERO) > 0));
               if (canShipOrIssue) {
                  ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
                  detail.setLocate((String) node.getClientProperty("bb2.pk.location"));
                  detail.setShippedQty(qtyShipped);
                  if (this.shippingItem != null) {
                     // When the company keeps separate costs per warehouse, each row's own average
                     // cost is used; otherwise the item's average cost applies to every row.
                     if (CompanySettingServerActionManager.getInstance().isSeparateCostBetweenWarehouse()) {
                        detail.setCost((BigDecimal) node.getClientProperty("bb2.averageCost"));
                     } else {
                        detail.setCost(shippingItem.getAvgCost());
                     }

                  } else if (IssuingItem != null) {
                     if (CompanySettingServerActionManager.getInstance().isSeparateCostBetweenWarehouse()) {
                        detail.setCost((BigDecimal) node.getClientProperty("bb2.averageCost"));
                     } else {
                        detail.setCost(IssuingItem.getAvgCost());
                     }

                  }
                  // The tracking log and box numbering come from row client properties set by the
                  // editors and the elementAdded defaults.
                  detail.setTrackingLog((Set) node.getClientProperty("agnets"));
                  detail.setBoxNumber((Integer) node.getClientProperty("box"));
                  detail.setOfBoxNumber((Integer) node.getClientProperty("ofBox"));
                  list.add(detail);
               }
            }
         }
         return list;
      }
      return list;
   }

   /**
    * Same selection rules as getShipperItemDetails, but it produces issue details and carries no
    * box numbers.
    */
   public Collection getIssueItemDetails() {
      List list = new ArrayList();
      BB2Node node;
      if (this.isNA) {
         IssueItemDetailAgent detail = new IssueItemDetailAgent();
         detail.setIssuedFrom("OTHER");
         // The text is parsed directly, without the isDoubleDigit check, so the field must hold a
         // number here.
         detail.setIssuedQty((new BigDecimal(ClientUtil.getStringNumber(this.txtQty.getText()))));
         if (shippingItem != null) {
            detail.setCost(shippingItem.getAvgCost());
         } else if (IssuingItem != null) {
            // In NA mode the issuing item's getCost is used, while the per-row branch below uses
            // getAvgCost.
            detail.setCost(IssuingItem.getCost());
         }
         list.add(detail);
      } else {
         for (Object o : table.getDataBox().getAllElements()) {
            node = (BB2Node) o;
            BigDecimal qtyShipped = (BigDecimal) node.getClientProperty("newQtyShipped");
            if (qtyShipped != null) {
               boolean canShipOrIssue = ((this.isWO && qtyShipped.compareTo(BigDecimal.ZERO) != 0) || (!this.isWO && qtyShipped.compareTo(BigDecimal.ZERO) > 0));
               if (canShipOrIssue) {
                  IssueItemDetailAgent detail = new IssueItemDetailAgent();
                  detail.setLocate((String) node.getClientProperty("bb2.pk.location"));
                  detail.setIssuedQty(qtyShipped);
                  if (shippingItem != null) {
                     if (CompanySettingServerActionManager.getInstance().isSeparateCostBetweenWarehouse()) {
                        detail.setCost((BigDecimal) node.getClientProperty("bb2.averageCost"));
                     } else {
                        detail.setCost(shippingItem.getAvgCost());
                     }
                  } else if (IssuingItem != null) {
                     if (CompanySettingServerActionManager.getInstance().isSeparateCostBetweenWarehouse()) {
                        detail.setCost((BigDecimal) node.getClientProperty("bb2.averageCost"));
                     } else {
                        detail.setCost(IssuingItem.getAvgCost());
                     }
                  }
                  detail.setTrackingLog((Set) node.getClientProperty("agnets"));
                  list.add(detail);
               }
            }
         }
         return list;
      }
      return list;
   }

   private void initTable(boolean isWO) {
      // Clicking a row's issue-gap link fills that row with the quantity still missing, capped by
      // the row's on-hand stock.
      table.setHyperAction("bb2.text:" + WareHouseUtil.getString("QaIssuTable.IssueGap"), new HyperLinkAction() {
         public void hyperLinkClicked(int row, int column, Object value) {
            BB2Node node = (BB2Node) table.getElementByRowIndex(row);
            // The gap is qty minus already issued minus the entries of every other row; for
            // example 10 - 2 - 3 = 5, so a row with 4 on hand gets 4, and one with 8 gets 5.
            BigDecimal gap = qty.subtract(qtyShipOrIssue);
            for (int i = 0; i < table.getRowCount(); i++) {
               BB2Node otherNode = (BB2Node) table.getElementByRowIndex(i);
               if (i != row) {
                  BigDecimal issued = (BigDecimal) otherNode.getClientProperty("newQtyShipped");
                  gap = gap.subtract(issued);
               }
            }
            BigDecimal onhand = (BigDecimal) node.getClientProperty("bb2.onHandQuantity");
            // Rows with no stock are left unchanged.
            if (onhand.compareTo(BigDecimal.ZERO) <= 0) {
               return;
            }
            if (gap.compareTo(onhand) <= 0) {
               // This write fires the same newQtyShipped property checks registered in init.
               node.putClientProperty("newQtyShipped", gap);
            } else {
               node.putClientProperty("newQtyShipped", onhand);
            }
            node.updateUI();
         }
      });
      // The larger bold font needs the 40-pixel row height to fit.
      final Font font = FreeUtil.getFont30Bold();
      table.setFont(font);
      table.setRowHeight(40);
      // The editor of the cell being edited is the column's own; it is shown in the large font.
      table.addPropertyChangeListener("tableCellEditor", new PropertyChangeListener() {
         public void propertyChange(PropertyChangeEvent evt) {
            Component editor = table.getEditorComponent();
            if (editor != null) {
               editor.setFont(font);
            }
         }
      });
   }

   private void init() {
      this.setLayout(new BorderLayout());
      // Starts at 0 so the validation in qtyChangeAction has a number to parse.
      txtQty.setText("0");
      table.setFont(FontStyle.getInstance().getLargeFont());
      txtQty.setFont(FontStyle.getInstance().getLargeFont());
      lbQty.setFont(FontStyle.getInstance().getLargeFont());
      txtQty.putClientProperty("NotSetup", true);
      txtQty.setHorizontalAlignment(SwingConstants.RIGHT);
      WindowUtil.addSelectAllAndPopuMenu(txtQty);
      qtyPane.add(lbQty, BorderLayout.WEST);
      qtyPane.add(txtQty, BorderLayout.CENTER);

      // locationsTablePane later takes the same CENTER slot, so the quantity panel is laid out
      // only after an NA setter rebuilds the pane.
      add(qtyPane, BorderLayout.CENTER);

      lbOnHand.setText(WareHouseUtil.getString("ShippingLocationsPane.TotalOnHand"));
      lbOnDemand.setText(WareHouseUtil.getString("ShippingLocationsPane.TotalOnDemand"));

      this.btnAddLocation.setText(WareHouseUtil.getString("ShippingLocationsPane.2AddLocation"));
      this.btnAddLocation.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            ShippingLocationsPane.this.btnAdd_Action();
         }
      });

      // Temporary focus loss, such as switching windows, and loss while the field is hidden do not
      // trigger validation.
      txtQty.addFocusListener(new FocusAdapter() {
         public void focusLost(FocusEvent e) {
            if (e.isTemporary()) {
               return;
            }

            if (!txtQty.isShowing()) {
               return;
            }

            qtyChangeAction();
         }

      });

      String ENTER_ACTION_KEY = "ENTER_ACTION_KEY";
      KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
      // Bound on qtyPane for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so Enter pressed inside txtQty
      // runs the same check as leaving the field.
      InputMap inputMap = this.qtyPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
      inputMap.put(enterKey, ENTER_ACTION_KEY);

      AbstractAction enterAction = new AbstractAction() {
         public void actionPerformed(ActionEvent e) {
            qtyChangeAction();
         }
      };
      this.qtyPane.getActionMap().put(ENTER_ACTION_KEY, enterAction);

      rightPane.add(onDemandPane);
      onDemandPane.add(lbOnDemand);
      onDemandPane.add(txtOnDemand);

      rightPane.add(onHandPane);
      onHandPane.add(lbOnHand);
      onHandPane.add(txtOnHand);

      topPane.add(rightPane);
      topPane.add(btnPane, BorderLayout.WEST);
      btnPane.add(btnAddLocation);

      JPanel tableParent = new JPanel(new BorderLayout());
      tableParent.add(table, BorderLayout.CENTER);
      tableParent.add(table.getTableHeader(), BorderLayout.NORTH);

      locationsTablePane.add(tableParent, BorderLayout.CENTER);
      locationsTablePane.add(topPane, BorderLayout.NORTH);
      locationsTablePane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("ReceivingLocationsPane.WarehouseLocations")));
      add(locationsTablePane, java.awt.BorderLayout.CENTER);

      // These defaults give every new row a zero quantity, which getOtherLocationsQty relies on
      // when it adds row values without a null check.
      table.getDataBox().addDataBoxListener(new DataBoxListener() {
         public void elementAdded(DataBoxEvent event) {
            event.getElement().putClientProperty("newQtyShipped", BigDecimal.ZERO);
            event.getElement().putClientProperty("box", 1);
            event.getElement().putClientProperty("ofBox", 1);
         }

         public void elementRemoved(DataBoxEvent event) {

         }

         public void elementsCleared(DataBoxEvent event) {

         }
      });
      // Validates each edit of a row's quantity and of its box numbers, reverting or capping
      // values the rules reject.
      table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
         public void propertyChange(final PropertyChangeEvent evt) {
            // Only nonzero new quantities are checked; resetting a row to zero is always accepted.
            if (evt.getPropertyName().equalsIgnoreCase("CP:newQtyShipped")) {
               if (((BigDecimal) evt.getNewValue()).compareTo(BigDecimal.ZERO) != 0) {
                  if (isUpdate) {
                     return;
                  }
                  BB2Node node = (BB2Node) evt.getSource();
                  BigDecimal qtyNew = (BigDecimal) evt.getNewValue();

                  //don't allow pick from two branch warehouses
                  if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
                     boolean canContinue = true;
                     for (Object o : table.getDataBox().getAllElements()) {
                        BB2Node item = (BB2Node) o;
                        // Rows that are the edited row itself, or that have a null or zero
                        // quantity, do not count as an existing pick.
                        if (node == item || item.getClientProperty("newQtyShipped") == null || BigDecimal.ZERO.compareTo((BigDecimal) item.getClientProperty("newQtyShipped")) == 0) {
                           continue;
                        }
                        String itemLocation = (String) item.getClientProperty("bb2.pk.location");
                        String location = (String) node.getClientProperty("bb2.pk.location");
                        // Branch warehouses are told apart by the first character of the location
                        // code; for example, picking from "A12" while "B03" already holds a
                        // quantity is rejected. Empty codes skip the comparison.
                        if (!location.isEmpty() && !itemLocation.isEmpty() && !location.substring(0, 1).equalsIgnoreCase(itemLocation.substring(0, 1))) {
                           canContinue = false;
                           break;
                        }
                     }

                     if (!canContinue) {
                        CommonUI.showMessage(table, WareHouseUtil.getString("ReceivingLocationsPane.CanonlyPickfromOneBranchWarehouse"));
                        // The guard keeps the reset to zero from being checked again.
                        isUpdate = true;
                        node.putClientProperty("newQtyShipped", BigDecimal.ZERO);
                        isUpdate = false;
                        return;
                     }
                  }

                  if (isWO) {
                  }

                  // A positive order quantity: positive entries pick stock, negative entries
                  // return it.
                  if (qty.compareTo(BigDecimal.ZERO) > 0) {
                     if (qtyNew.compareTo(BigDecimal.ZERO) > 0) {
                        BigDecimal tempQty = qty.subtract(qtyShipOrIssue);
                        // For a work order with scrap, the scrap is added to the remaining amount;
                        // for example qty 10, scrap 2 and issued 4 give 8.
                        if (isWO && IssuingItem != null && IssuingItem.getScrapQty() != null) {
                           tempQty = qty.add(IssuingItem.getScrapQty()).subtract(qtyShipOrIssue);
                        }

                        BigDecimal onHand = (BigDecimal) node.getClientProperty("bb2.onHandQuantity");
                        // An entry above the row's on-hand stock goes back to its previous value.
                        if (qtyNew.compareTo(onHand) > 0) {
                           isUpdate = true;
                           node.putClientProperty("newQtyShipped", evt.getOldValue());
                           CommonUI.showMessage(table, WareHouseUtil.getString("ShippingLocationsPane.NewQtyShippedcannotbemorethanOnHand", new String[]{ClientUtil.getNumberString(onHand), "" + node.getClientProperty("bb2.pk.location")}), true);
                           isUpdate = false;
                           return;
                        }

                        // Other rows' entries reduce what is left. With qty 10, issued 4 and
                        // others 3, the remainder is 3: an entry of 5 is cut to 3, and a remainder
                        // of 0 forces the entry back to 0.
                        tempQty = tempQty.subtract(getOtherLocationsQty(node));
                        if (tempQty.compareTo(BigDecimal.ZERO) == 0) {
                           CommonUI.showMessage(table, WareHouseUtil.getString("ReceivingLocationsPane.Cannotissuedanymore"));
                           isUpdate = true;
                           node.putClientProperty("newQtyShipped", BigDecimal.ZERO);
                           isUpdate = false;
                        } else if (tempQty.compareTo(BigDecimal.ZERO) > 0 && tempQty.compareTo(qtyNew) < 0) {
                           CommonUI.showMessage(table, WareHouseUtil.getString("ReceivingLocationsPane.NewQtyShippedcannotbemorethan") + " " + ClientUtil.getNumberString(tempQty));
                           isUpdate = true;
                           node.putClientProperty("newQtyShipped", tempQty);
                           isUpdate = false;
                        }

                     } else {
                        BigDecimal tempQty;
                        // A return may not exceed what was already shipped plus the other rows'
                        // entries; with 4 shipped and others 1, -5 is accepted and -6 is reverted.
                        tempQty = qtyShipOrIssue;
                        tempQty = getOtherLocationsQty(node).add(tempQty);
                        if (qtyNew.abs().compareTo(tempQty) > 0) {
                           CommonUI.showMessage(table, WareHouseUtil.getString("ReceivingLocationsPane.Invalideinput"));
                           isUpdate = true;
                           node.putClientProperty("newQtyShipped", evt.getOldValue());
                           isUpdate = false;
                        }
                     }
                  } else {
                     // An order quantity of zero or less is only editable for work orders; other
                     // orders revert any nonzero entry.
                     if (isWO) {
                        if (!(qtyNew.compareTo(BigDecimal.ZERO) > 0)) {
                           BigDecimal tempQty;
                           // For example, qty -5, issued -2 and others -1 leave -2, so -3 is
                           // reverted because 3 exceeds 2.
                           tempQty = qty.subtract(qtyShipOrIssue).subtract(getOtherLocationsQty(node));
                           if (qtyNew.abs().compareTo(tempQty.abs()) > 0) {
                              CommonUI.showMessage(table, WareHouseUtil.getString("ReceivingLocationsPane.Invalideinput"));
                              isUpdate = true;
                              node.putClientProperty("newQtyShipped", evt.getOldValue());
                              isUpdate = false;
                           }
                        } else {
                           // A positive pick against a non-positive work order is capped by
                           // on-hand stock and by the absolute value of issued plus the other
                           // rows' entries.
                           BigDecimal onHand = (BigDecimal) node.getClientProperty("bb2.onHandQuantity");
                           if (qtyNew.compareTo(onHand) > 0) {
                              CommonUI.showMessage(table, WareHouseUtil.getString("ShippingLocationsPane.NewQtyShippedcannotbemorethanOnHand", new String[]{ClientUtil.getNumberString(onHand), "" + node.getClientProperty("bb2.pk.location")}));
                              isUpdate = true;
                              node.putClientProperty("newQtyShipped", evt.getOldValue());
                              isUpdate = false;
                              return;
                           }
                           BigDecimal tempQty;
                           tempQty = qtyShipOrIssue;
                           tempQty = getOtherLocationsQty(node).add(tempQty);
                           if (qtyNew.compareTo(tempQty.abs()) > 0) {
                              CommonUI.showMessage(table, WareHouseUtil.getString("ReceivingLocationsPane.Invalideinput"));
                              isUpdate = true;
                              node.putClientProperty("newQtyShipped", evt.getOldValue());
                              isUpdate = false;
                           }
                        }
                     } else {
                        CommonUI.showMessage(table, WareHouseUtil.getString("ReceivingLocationsPane.Invalideinput"));
                        isUpdate = true;
                        node.putClientProperty("newQtyShipped", evt.getOldValue());
                        isUpdate = false;
                     }
                  }
               }
            }
            // Box and ofBox edits must stay Integer values; anything else is put back to the old
            // value, with the guard stopping the write-back from re-entering.
            String name = TWaverUtil.getPropertyName(evt);
            //check the column box and ofBox
            if (name.equalsIgnoreCase("box") || name.equalsIgnoreCase("ofBox")) {
               if (isUpdate) {
                  return;
               }
               isUpdate = true;
               BB2Node node = (BB2Node) evt.getSource();
               if (!(evt.getNewValue() instanceof Integer)) {
                  node.putClientProperty(name, evt.getOldValue());
               }
               isUpdate = false;
            }
         }
      });
   }

   /**
    * Sums newQtyShipped over every row except the given one, compared with equals; it throws if
    * any row holds a null quantity.
    */
   public BigDecimal getOtherLocationsQty(BB2Node node) {
      BigDecimal result = BigDecimal.ZERO;
      for (Iterator it = table.getDataBox().iterator(); it.hasNext(); ) {
         BB2Node element = (BB2Node) it.next();
         if (element.equals(node)) {
            continue;
         }
         result = result.add((BigDecimal) element.getClientProperty("newQtyShipped"));
      }
      return result;
   }

   /**
    * The part is set by a non-NA setter, so adding a location before one has run passes a null
    * part.
    */
   private void btnAdd_Action() {
      ClientUtil.addLocation(ShippingLocationsPane.this, this, part, table, isTool);
   }

   /**
    * Returns true to go ahead. When the company warns on shared locations, the first stored part
    * at the location that differs by number or type asks the user, and Yes continues. A
    * server error is shown and stops the add.
    */
   public boolean checkOneLocationContainTwoParts(String location) {
      try {
         CompanyVO company = CompanySettingServerActionManager.getInstance().getCompanySettings();
         if (company.isWarningWhenTwoPartInOneLocation()) {
            // A null or empty lookup means no other stock is recorded at the location, so the add
            // goes ahead.
            Collection<PartOnhandVO> result = WarehouseServerActionManager.getInstance().findPartOnHandByLocation(location);
            if (result != null && result.size() > 0) {
               for (PartOnhandVO other : result) {
                  // Records of the same part number and type, compared ignoring case, are passed
                  // over; the first record that differs alone decides the answer.
                  if (other.getPk().getPartNumber().equalsIgnoreCase(part.getPartPk().getPartNumber()) && other.getPk().getPartType().equalsIgnoreCase(part.getPartPk().getPartType())) {
                     //add the location which has one part
                  } else { //user warning two part in one location
                     if (JOptionPane.YES_OPTION == CommonUI.showWarningConfirm(this, EngineeringUtil.getString("UpdatePartOnHandUI.TwoPartInOneLocation", new String[]{other.getPk().getLocation(), other.getPk().getPartNumber() + "." + other.getPk().getPartType()}), JOptionPane.YES_NO_OPTION)) {
                        return true;
                     } else {
                        return false;
                     }
                  }
               }
            }
         }
      } catch (ServerActionException e) {
         ClientUtil.showException(this, e);
         return false;
      }
      return true;
   }

   public String getLocationKey() {
      return null;
   }

   public BB2Node getNewNode(String location) {
      return null;
   }

   public boolean hasBB2Prefix() {
      return true;
   }

   public JPanel getBtnPane() {
      return btnPane;
   }

   public HyperElementTable getTable() {
      return table;
   }

   /**
    * The quantity field is used in NA mode for both getter paths.
    */
   public JTextField getQtyTextField() {
      return txtQty;
   }

   public boolean isNA() {
      return isNA;
   }

   /**
    * Checks the NA quantity field after Enter or focus loss, warning without changing the value
    * when it is out of range.
    */
   private void qtyChangeAction() {
      BigDecimal scrapQty = BigDecimal.ZERO;
      if (IssuingItem != null && IssuingItem.getScrapQty() != null) {
         scrapQty = IssuingItem.getScrapQty();
      }
      // Scrap counts only for issuing items; for example qty 10, scrap 2 and issued 5 give a
      // shortfall of 7, so an entry of 9 is flagged.
      BigDecimal qtyShort = qty.add(scrapQty).subtract(qtyShipOrIssue);
      // Text the validator rejects is reset to "0".
      if (!ClientUtil.isDoubleDigit(lbQty.getText(), txtQty, this, isWO)) {
         txtQty.setText("0");
         return;
      }

      BigDecimal qtyInput = new BigDecimal(ClientUtil.getStringNumber(txtQty.getText()));
      if (qtyInput.compareTo(BigDecimal.ZERO) > 0) {
         if (qtyInput.compareTo(qtyShort) > 0) {
            txtQty.requestFocus();
            CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingLocationsPane.NewQtyShippedcannotbemorethan") + " " + ClientUtil.getNumberString(qtyShort));
         }
      } else if (qtyInput.compareTo(BigDecimal.ZERO) < 0 && qtyInput.abs().compareTo(qtyShipOrIssue) > 0) {
         txtQty.requestFocus();

         CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingLocationsPane.NewQtyShippedcannotbemorethan") + " " + ClientUtil.getNumberString(qtyShipOrIssue));
      }
   }

   /**
    * Set only by setDisassembleWorkOrderIssuingData and read for costs by
    * getDisassembleWorkOrderIssueItemDetails.
    */
   private DisassembleWorkOrderIssuingItemResult dwoIssuingItem;

   /**
    * Mirrors setIssuingData, but takes demand from getTotalOnDemand and keeps the item in
    * dwoIssuingItem.
    */
   public void setDisassembleWorkOrderIssuingData(DisassembleWorkOrderIssuingItemResult item) {
      this.dwoIssuingItem = item;
      if (item == null) {
         return;
      }
      this.isNA = "NA".equalsIgnoreCase(item.getPartPk().getPartNumber().toUpperCase());
      qty = item.getQuantity();
      qtyShipOrIssue = item.getQuantityIssued();
      if (this.isNA) {
         this.removeAll();
         this.setLayout(new BorderLayout());
         this.lbQty.setText(WareHouseUtil.getString("ShippingLocationsPane.NewQtyIssued"));
         add(this.qtyPane, BorderLayout.CENTER);
      } else {
         isTool = "TOOL ROOM".equalsIgnoreCase(item.getPartFrom());
         part = new BB2Part(item.getPartPk(), item.getPartFrom());
         txtOnHand.setBB2Part(part, item.getTotalOnhand());
         txtOnDemand.setBB2Part(part, item.getTotalOnDemand());
         table.putClientProperty("partPk", item.getPartPk());
         if ((CompanySettingServerActionManager.getInstance().isEnableTracking()) && (item.isTraceable() && this.needTracking)) {
            table.getColumnByName("newQtyShipped").setCellEditor(new TrackingNumberEditor(false, false, this.isWO));
            TTableColumn column = table.getColumnByName("bb2.text:" + WareHouseUtil.getString("QaIssuTable.IssueGap"));
            if (column != null) {
               column.setVisible(false);
            }
         }
         table.installTableData(item.getPartLocations());
         if (item.getTotalOnhand().compareTo(BigDecimal.ZERO) <= 0 && !this.isWO) {
            table.setEditable(false);
         }
      }
   }

   /**
    * Any nonzero row is included whether or not this is a work order, so negative returns are
    * always passed on.
    */
   public Collection<IssueItemDetailAgent> getDisassembleWorkOrderIssueItemDetails() {
      List<IssueItemDetailAgent> list = new ArrayList<IssueItemDetailAgent>();
      BB2Node node;
      if (this.isNA) {
         IssueItemDetailAgent detail = new IssueItemDetailAgent();
         detail.setIssuedFrom("OTHER");
         detail.setIssuedQty((new BigDecimal(ClientUtil.getStringNumber(this.txtQty.getText()))));
         if (dwoIssuingItem != null) {
            detail.setCost(dwoIssuingItem.getAvgCost());
         }
         list.add(detail);
      } else {
         for (Object o : table.getDataBox().getAllElements()) {
            node = (BB2Node) o;
            BigDecimal qtyShipped = (BigDecimal) node.getClientProperty("newQtyShipped");
            if (qtyShipped != null) {
               boolean canShipOrIssue = (qtyShipped.compareTo(BigDecimal.ZERO) != 0);
               if (canShipOrIssue) {
                  IssueItemDetailAgent detail = new IssueItemDetailAgent();
                  detail.setLocate((String) node.getClientProperty("bb2.pk.location"));
                  detail.setIssuedQty(qtyShipped);
                  // Costs come only from the disassembly item; with separate warehouse costs, the
                  // row's own average cost is used instead.
                  if (dwoIssuingItem != null) {
                     if (CompanySettingServerActionManager.getInstance().isSeparateCostBetweenWarehouse()) {
                        detail.setCost((BigDecimal) node.getClientProperty("bb2.averageCost"));
                     } else {
                        detail.setCost(dwoIssuingItem.getAvgCost());
                     }
                  }
                  detail.setTrackingLog((Set) node.getClientProperty("agnets"));
                  list.add(detail);
               }
            }
         }
         return list;
      }
      return list;
   }

}
