/*
 * A panel for receiving one item: it shows the item's receiving locations in the top area and its
 * orders in the center. setUIData loads an item into both child panes, but leaves the location
 * pane out of the layout for some parts. It also either hides the gap column or makes that column
 * clickable to fill in a row's quantity. Callers read the result back through
 * getReceiverItemDetails, which merges the detail entries of both panes, and through
 * setReceiverShipAgent. Both of those calls depend on setUIData having stored an item first.
 */
package bb.gui.ware;

import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceiverShipAgent;
import bb.common.ReceivingItemResult;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.HyperLinkAction;
import bb.gui.ware.receiving.PurchaseOrderReceiveItemPane;
import bb.gui.wo.workorder.WorkOrderItemActionManager;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JPanel;

import twaver.table.TElementTable;

public class ReceivingToPane extends JPanel {

    /**
     * Each constructor builds this pane with the isWO flag plus any needIR and needTracking flags
     * it was given. Its table is exposed through getLocationTable, and extra controls go into its
     * optionPane through addSelection.
     */
    ReceivingLocationsPane locationPane;
    /**
     * Created by a field initializer, so it already exists when a constructor's body calls init()
     * to lay it out.
     */
    ReceivingToOrdersPane orderPane = new ReceivingToOrdersPane(this);

    /**
     * Holds the last non-null item passed to setUIData and is null before that. The gap click
     * handler reads this field when the click happens, so a later setUIData call changes what a
     * click computes.
     */
    ReceivingItemResult    item;

    String                 canReceiveAllFlag = null;
    /**
     * Defaults to true. While it is false, clicks on the gap column leave every row unchanged.
     */
    private boolean        canReceiveGap     = true;

    /**
     * Each constructor must assign locationPane before init(), because init() adds that pane to
     * the layout.
     */
    public ReceivingToPane( boolean isWO ) {
        locationPane = new ReceivingLocationsPane(isWO, this);
        init();
    }

    public ReceivingToPane( boolean isWO, boolean needIR ) {
        locationPane = new ReceivingLocationsPane(isWO, this, needIR);
        init();
    }

    public ReceivingToPane( boolean isWO, boolean needIR, boolean needTracking ) {
        locationPane = new ReceivingLocationsPane(isWO, this, needIR, needTracking);
        init();
    }

    public TElementTable getLocationTable() {
        return locationPane.table;
    }

    public void addSelection( JComponent component ) {
        locationPane.optionPane.add(component);
    }

    public void setUIData( ReceivingItemResult item ) {
        setUIData(item, null);
    }

    /**
     * A null item is ignored and leaves the previous item and both panes as they were.
     * parentPOReceiveItemPane is accepted here, but nothing in this method reads it.
     */
    public void setUIData( ReceivingItemResult item, PurchaseOrderReceiveItemPane parentPOReceiveItemPane ) {
        if (item == null) {
            return;
        }
        this.item = item;

        // Asks WorkOrderItemActionManager whether the item's part is already in use; a true answer
        // drops the location pane just like the "NA" part number.
        boolean isPartUseType = WorkOrderItemActionManager.isExistPartInUseType(this, item.getPartPk());

        // Parts numbered "NA" or already in use get no location rows; the location pane is taken
        // out of the layout but keeps its old data, and is put back for the next other part.
        if ("NA".equalsIgnoreCase(item.getPartPk().getPartNumber().toUpperCase()) || isPartUseType) {
            this.remove(locationPane);
        }
        else {

            // Adding at index 0 with NORTH puts the location pane back first in the container,
            // ahead of the order pane, after an earlier call removed it.
            add(locationPane, BorderLayout.NORTH, 0);
            locationPane.setUIData(item);
        }
        // The order pane is filled in both branches, so it always reflects the current item.
        orderPane.setUIData(item);

        if (item.isTraceable() && CompanySettingsUtil.isEnableTracking()) {
            locationPane.table.getTableModel().getColumnByName("bb2.text:" + WareHouseUtil.getString("ReceivingLocationsPane.ReceiveGap")).setVisible(false); // 启用追踪后，此列隐藏
        }
        else {

            // Clicking a gap cell writes into that row's "newQtyRec" whatever quantity is still
            // unassigned after every other row's "newQtyRec".
            locationPane.table.setHyperAction("bb2.text:" + WareHouseUtil.getString("ReceivingLocationsPane.ReceiveGap"), new HyperLinkAction() {
                @Override
                public void hyperLinkClicked( int row, int column, Object value ) {
                    if (canReceiveGap == true) {
                        BB2Node node = (BB2Node) locationPane.table.getElementByRowIndex(row);
                        // The starting gap is ordered minus received quantity. For example,
                        // quantity 10 with 4 received gives 6.
                        BigDecimal gap = ReceivingToPane.this.item.getQuantity().subtract(ReceivingToPane.this.item.getQuantityReceived());

                        if (ReceivingToPane.this.item.getQuantity().compareTo(BigDecimal.ZERO) < 0) { // 退货时使用
                            if (ReceivingToPane.this.item.getMinReceived() != null) {

                                // A positive minimum received value replaces the starting gap when
                                // the item quantity is negative.
                                if (ReceivingToPane.this.item.getMinReceived().compareTo(BigDecimal.ZERO) > 0) {
                                    gap = ReceivingToPane.this.item.getMinReceived();
                                }
                            }
                        }
                        else {

                            // For a zero or positive quantity, a positive maximum received value
                            // replaces the starting gap. For example, max 8 gives a gap of 8
                            // instead of 6.
                            if (ReceivingToPane.this.item.getMaxReceived() != null) {
                                if (ReceivingToPane.this.item.getMaxReceived().compareTo(BigDecimal.ZERO) > 0) {
                                    gap = ReceivingToPane.this.item.getMaxReceived();
                                }
                            }
                        }


                        // Subtracts the clicked row's siblings. For example, with a gap of 6 and
                        // other rows holding 2 and 1, the clicked row receives 3.
                        for (int i = 0; i < locationPane.table.getRowCount(); i++) {
                            BB2Node otherNode = (BB2Node) locationPane.table.getElementByRowIndex(i);
                            if (i != row) {
                                BigDecimal issued = (BigDecimal) otherNode.getClientProperty("newQtyRec");
                                gap = gap.subtract(issued);
                            }
                        }
                        // The result is stored on the clicked node and the row is redrawn. Any
                        // value that row held before is ignored in the computation.
                        node.putClientProperty("newQtyRec", gap);
                        node.updateUI();

                    }
                }
            });
        }

    }

    public String getCanReceiveAllFlag() {
        return canReceiveAllFlag;
    }

    /**
     * Appends the order pane's entries to the collection returned by the location pane and returns
     * that same collection object.
     */
    public Collection getReceiverItemDetails() {
        Collection collect = locationPane.getReceiverItemDetails();
        Collection collect2 = orderPane.getReceiverItemDetails();

        collect.addAll(collect2);
        return collect;
    }

    public void setReceiverShipAgent( ReceiverShipAgent agent ) {
        // Reads item, so it needs setUIData to have stored a non-null item first. When the
        // location pane has no first-found location, the agent is left untouched.
        if (locationPane.getFirtFindLocation() != null) {
            agent.setLoction(item.getOrderItemNumber(), locationPane.getFirtFindLocation());
        }
    }

    private void init() {
        // Lays out the location pane at the top and the order pane in the center. setUIData later
        // removes and re-adds the location pane inside this same layout.
        setLayout(new BorderLayout());
        add(locationPane, BorderLayout.NORTH);
        add(orderPane, BorderLayout.CENTER);
    }

    public ReceivingToOrdersPane getReceivingToOrdersPane() {
        return orderPane;
    }

    public ReceivingLocationsPane getReceivingLocationsPane() {
        return locationPane;
    }

    public String getNaRecTo() {
        return orderPane.getNaRecTo();
    }

    /** 是否允许点击差额列自动填写收货数量 **/
    public void setCanReceiveGap( boolean canReceiveGap ) {
        this.canReceiveGap = canReceiveGap;
    }
}
