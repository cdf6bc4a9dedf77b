/*
 * Provides the Swing pane for editing the items of one disassemble work order. The constructor
 * wraps the item table in an AbstractItemOperatePane whose anonymous subclass builds items from
 * BOM picks through the work order server, opens the part edit pane, numbers new items and blocks
 * removing items linked to existing orders. A TotalCalculate and a data box listener keep the
 * shared total pane and each row's extended price current as quantities change. Batch update and
 * batch copy buttons sit in the main pane's batch area, and batch copy is enabled only for a
 * single selected row. beforeLeave writes the freight total and the table's items back into the
 * order object.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderItemPK;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.DisassembleWorkOrderVO;
import bb.common.PartPK;
import bb.common.RefdocVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AbstractBomEditUI;
import bb.gui.swing.AbstractItemOperatePane;
import bb.gui.swing.AbstractPartEditUI;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DefaultUIUpdateItemPane;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.OrderUtil;
import bb.gui.swing.SingleFiledLayout;
import bb.gui.swing.TotalCalculate;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.TWaverUtil;

/**
 *
 * Disassemble work order item pane
 *
 */
public class UWDisassembleWorkOrderItemPane extends DefaultUIUpdateItemPane {

    /**
     * Order being edited; beforeLeave writes items and freight back into it, and batchCopy reads
     * its status for new rows.
     */
    DisassembleWorkOrderVO vo = null;
    AbstractItemOperatePane mainPane;
     /**
      * Single table shared by mainPane, TotalCalculate and both data box listeners.
      */
     DisassembleWorkOrderItemsTable table = null;

    public UWDisassembleWorkOrderItemPane(DisassembleWorkOrderVO vo) {

        this.vo = vo;
table = new DisassembleWorkOrderItemsTable(true, false);

        // One instance is both returned by getTotalPane and updated by TotalCalculate, so static
        // and dynamic totals show in the same panel.
        final DWOItemUpdateTotalPane totalPane = new DWOItemUpdateTotalPane();

        mainPane = new AbstractItemOperatePane(vo, vo.getDisassembleWorkOrderItem(), table, true, true) {


            @Override
            public AbstractBomEditUI getBomEditUI() {
                return new AbstractBomEditUI() {

                    // Builds an item from a BOM tree pick, taking the part from "TOOL ROOM" when
                    // isTool() is true and from "INVENTORY" otherwise, then lets OrderUtil reset
                    // the part description.
                    @Override
                    public Object getSinalItemFromTree(Object o, PartPK pk, BigDecimal qty) {
                        DisassembleWorkOrderVO vo = (DisassembleWorkOrderVO) o;
                        DisassembleWorkOrderItemVO item = null;

                        try {
                            if (!isTool()) {
                                item = WorkOrderServerActionManager.getInstance().initDisassembleWorkOrderItem(vo.
                                        getDisassembleWorkOrderNumber(), getNextItemNumber(), pk, qty, "INVENTORY", "");
                            } else {
                                item = WorkOrderServerActionManager.getInstance().initDisassembleWorkOrderItem(vo.
                                        getDisassembleWorkOrderNumber(), getNextItemNumber(), pk, qty, "TOOL ROOM", "");
                            }
                        } catch (ServerActionException e) {
                            ClientUtil.showException(UWDisassembleWorkOrderItemPane.this, e);
                        }

                        OrderUtil.restItemPartDescription(vo, item);
                        return item;
                    }
                };
            }

            @Override
            public AbstractPartEditUI getPartItemEditUI() {

                // The order's item list is refreshed from the table before the edit pane is
                // created, and the pane gets the last selected table element.
                vo.setDisassembleWorkOrderItem(UWDisassembleWorkOrderItemPane.this.mainPane.getItems());
                DWOPartEditPane editUI = new DWOPartEditPane(UWDisassembleWorkOrderItemPane.this, 
                        UWDisassembleWorkOrderItemPane.this.table.getDataBox().getSelectionModel().lastElement());
               
                return editUI;
            }

            @Override
            public JPanel getTotalPane(Object vo) {
                totalPane.setDate(vo);
                return totalPane;
            }

            @Override
            public String getNextItemNumber() {
                // Derives the next number from the existing item numbers in the table; batchCopy
                // calls it again for every copy it adds.
                return getTable().getNextItemNumber("pk.disassembleWorkOrderItemNumber", 3);
            }
            @Override
            protected void doItemRemove() {
                // Items whose ref docs are linked to existing orders cannot be removed
                    if (((DisassembleWorkOrderItemVO) UWDisassembleWorkOrderItemPane.this.table.getSelectedObject()).getRefDocTwoes() != null
                        && ((DisassembleWorkOrderItemVO) UWDisassembleWorkOrderItemPane.this.table.getSelectedObject()).getRefDocTwoes().size() != 0) {
                    // Collects the numbers of linked orders separated by spaces; an empty string
                    // after the loop means no ref doc is linked.
                    String relatedOrders = "";
                    Iterator it = ((DisassembleWorkOrderItemVO) UWDisassembleWorkOrderItemPane.this.table.getSelectedObject()).getRefDocTwoes().iterator();
                    while (it.hasNext()) {
                        RefdocVO vo = (RefdocVO) it.next();
                        boolean refDocExist = false;
                        // If the existence check fails on the server, the error is shown and the
                        // removal is abandoned.
                        try {
                            refDocExist = ClientUtil.isRefDocLinkedToExistOrder(vo);
                        } catch (ServerActionException e) {
                            ClientUtil.showException(e);
                            return;
                        }
                        if (refDocExist) {
                            relatedOrders = relatedOrders + vo.getTorderNumber() + " ";
                        }
                    }
                    // With one linked ref doc for order 1001, the warning shows "1001 " and
                    // nothing is removed.
                    if (!relatedOrders.equalsIgnoreCase("")) {
                        CommonUI.showWarning(UWDisassembleWorkOrderItemPane.this,
                                PurchasingUtil.getString("UWPurchaseOrderItemPane.ItemLinkedCannotDelete", relatedOrders));
                        return;
                    }

                    // Reached only after every ref doc was checked on the server and none was
                    // linked.
                    UWDisassembleWorkOrderItemPane.this.table.getTableModel().removeSelectedRows();
                } else {
                    // Items without ref docs are removed with no server check.
                    UWDisassembleWorkOrderItemPane.this.table.getTableModel().removeSelectedRows();
                }
            }
        };

        this.setLayout(new BorderLayout());
        // Both buttons go into the main pane's batch area; the fields holding them are initialised
        // before this constructor body runs.
        mainPane.getBatchUpdatePane().add(btnBatchUpdate);
        btnBatchUpdate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                batchUpdate();
            }
        });
         mainPane.getBatchUpdatePane().add(btnBatchCopy);
        btnBatchCopy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                batchCopy();
            }
        });
        add(mainPane);
        // Totals are computed from each row's CostPerUnit and Quantity properties and pushed into
        // the shared total pane.
        new TotalCalculate(table,"DW") {
            @Override
            public void doSetTotal(ItemTotalObject total) {
                totalPane.setDynamicDate(total);
            }
            @Override
            public String getPricePerUnitProperty() {
                return "CostPerUnit";
            }
            @Override
            public String getQuantityOrdered() {
                return "Quantity";
            }
        };
       
        // Sets the copy button state before any selection event arrives.
        updateBatchCopyButtonEnabled();
         table.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
            public void selectionChanged(DataBoxSelectionEvent e) {
                updateBatchCopyButtonEnabled();
            }
        });
        //when quantityOrds changed, extPrice should be auto change by listener
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                // Setting the extended price below can raise another property change on the same
                // node; the flag makes such nested events return at once.
                if(isUpdate)
                    return;
                isUpdate=true;
                String name = TWaverUtil.getPropertyName(evt);
                if (name.equals("bb2.quantity")){
                     BB2Node node = (BB2Node)evt.getSource();
                    DisassembleWorkOrderItemVO vo = (DisassembleWorkOrderItemVO)node.getUserObject();
                        // Example: quantity 3 at cost 10.005 gives 30.015, rounded to 30.02; a
                        // discount of 10 gives 3.002, rounded to 3.00, so the extended price is
                        // 27.02.
                        BigDecimal subTotal = vo.getQuantity().multiply(vo.getCostPerUnit()).setScale(2,BigDecimal.ROUND_HALF_UP);
                        // The percentage is turned into an exact fraction before multiplying, so a
                        // discount of 12.5 is applied as 0.125.
                        BigDecimal discountTotal = subTotal.multiply(vo.getDiscount().divide(new BigDecimal(100))).setScale(2,BigDecimal.ROUND_HALF_UP);
                        BigDecimal extPrice = subTotal.subtract(discountTotal);
                        node.putClientProperty("bb2.extendPrice", extPrice);
                       
                }
                isUpdate = false;
            }
        });
    }
    /**
     * Guard shared by the property change listener.
     */
    private boolean isUpdate = false;
    JButton btnBatchUpdate = new BB2UIButton(WorkOrderUtil.getString("UWWorkOrderItemPane.BatchUpdate"));
    JButton btnBatchCopy = new BB2UIButton(WorkOrderUtil.getString("UWWorkOrderItemPane.BatchCopy"));

    private void updateBatchCopyButtonEnabled() {

        // Copy needs exactly one selected row, since batchCopy copies the last selected element.
        boolean enableCopyButton = ((table.getDataBox().getSelectionModel().size() == 1));

        btnBatchCopy.setEnabled(enableCopyButton);
    }

    private void batchUpdate() {
        BatchUpdateDWOShipDateDialog dialog = new BatchUpdateDWOShipDateDialog(this);
        dialog.setVisible(true);
    }

    private void batchCopy() {
        String inputMessageString = WorkOrderUtil.getString("UWWorkOrderItemPane.InputCopyNumber");
        // The prompt defaults to "1"; a cancelled or blank answer ends the copy.
        String input = CommonUI.getInputText(mainPane, inputMessageString, "1");
        int copyCount = 1;
        if (input == null || input.trim().isEmpty()) {
            return;
        }
        try {
            // The untrimmed text is parsed, so " 3" is rejected as invalid, as is "2a".
            copyCount = Integer.valueOf(input);
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(mainPane, WorkOrderUtil.getString("UWWorkOrderItemPane.InvalidInput"));
            return;
        }
        // With change approval on, the copy options dialog is skipped and each copy's comments,
        // private notes, related doc and ref docs are cleared.
        boolean orderChangeApproveEnabled = CompanySettingsUtil.isUseChangedApproval(this);
        JPanel pane = new JPanel(new SingleFiledLayout(0, 2, 2));
        JCheckBox cbComments = new JCheckBox(WorkOrderUtil.getString("UWDisassembleWorkOrderItemPane.CopyComments"));
        pane.add(cbComments);
        JCheckBox cbPrivateNotes = new JCheckBox(WorkOrderUtil.getString("UWDisassembleWorkOrderItemPane.CopyPrivateNotes"));
        pane.add(cbPrivateNotes);
        String copyOptionConfirmTitle = WorkOrderUtil.getString("UWWorkOrderItemPane.CopyOptionConfirmTitle");
        if (!orderChangeApproveEnabled) {
            int answer = JOptionPane.showConfirmDialog(this, pane, copyOptionConfirmTitle, JOptionPane.OK_CANCEL_OPTION);
            if (answer != JOptionPane.YES_OPTION) {
                return;
            }
        }
        // Zero or negative counts end here, after the options dialog has been answered.
        if (copyCount <= 0) {
            return;
        }


        // The source is taken before the selection is cleared, so at the end only the new copies
        // are selected, and clearing disables the copy button.
        Element element = table.getDataBox().getSelectionModel().lastElement();
       table.getDataBox().getSelectionModel().clearSelection();
        

        DisassembleWorkOrderItemVO sourceItem = (DisassembleWorkOrderItemVO) element.getUserObject();
DisassembleWorkOrderItemVO ifNewAdditem=null;

        // One server call builds a template item whose current part data (description, revision,
        // drawing, unit, costs) is reused for every copy.
        WorkOrderServerActionManager server = WorkOrderServerActionManager.getInstance();
        String sourceWoNumber = sourceItem.getPk().getDisassembleWorkOrderNumber();
        String nextItemNumber = mainPane.getNextItemNumber();
        PartPK sourceParkPK = new PartPK(sourceItem.getPartNumber(), sourceItem.getPartType());
        BigDecimal sourceQty = sourceItem.getQuantity();
        
        try {
            // Part number "NA" is sent with no part and an empty source; otherwise the source
            // follows the original item's part source.
            if (sourceItem.getPartNumber().equalsIgnoreCase("NA")) {
                 ifNewAdditem=server.initDisassembleWorkOrderItem(sourceWoNumber, nextItemNumber,
                        null, sourceQty, "", "");
            }else if (!sourceItem.getPartFrom().equalsIgnoreCase("TOOL ROOM")) {
                     ifNewAdditem=server.initDisassembleWorkOrderItem(sourceWoNumber, nextItemNumber,
                        sourceParkPK, sourceQty, "INVENTORY", "");
            }else{
                 ifNewAdditem=server.initDisassembleWorkOrderItem(sourceWoNumber, nextItemNumber,
                        sourceParkPK, sourceQty, "TOOL ROOM", "");
            }
         }catch(ServerActionException ex){
             ClientUtil.showException(mainPane, ex);
            return;
         }catch(Exception ex){
             JOptionPane.showMessageDialog(mainPane, WorkOrderUtil.getString("UWWorkOrderItemPane.InvalidInput"));
            return;
         }

        for (int i = 0; i < copyCount; i++) {
           
            BB2Node copiedElement = new BB2Node();
            DisassembleWorkOrderItemVO newItemVO = new DisassembleWorkOrderItemVO();
            // All fields are copied from the source first, then the key and part-derived fields
            // are overwritten.
            ClientUtil.copyVO(sourceItem, newItemVO);
            // Read again on each pass, after the previous copy was added to the table's data box.
            nextItemNumber = mainPane.getNextItemNumber();
            DisassembleWorkOrderItemPK newItemPK = new DisassembleWorkOrderItemPK(sourceItem.getPk().getDisassembleWorkOrderNumber(), nextItemNumber);
            newItemVO.setPk(newItemPK);
            newItemVO.setDescription(ifNewAdditem.getDescription());
            newItemVO.setRevision(ifNewAdditem.getRevision());
            newItemVO.setDwg(ifNewAdditem.getDwg());
            newItemVO.setUnit(ifNewAdditem.getUnit());
            newItemVO.setCostPerUnit(ifNewAdditem.getCostPerUnit());
            newItemVO.setStdCostPerUnit(ifNewAdditem.getStdCostPerUnit());
         
            // Copies start unshipped and without the source's first ref doc set.
            newItemVO.setRefDocOnes(null);
            newItemVO.setQuantityShip(BigDecimal.ZERO);

            if (orderChangeApproveEnabled) {
                newItemVO.setRelatedDoc(null);
                newItemVO.setRefDocTwoes(new HashSet<>());
                newItemVO.setDisassembleWorkOrderItemComments(null);
                newItemVO.setDisassembleWorkOrderItemPrivateNotes(null);
            }
            if (!orderChangeApproveEnabled) {
                // An unchecked box replaces the copied comments with the template's; a checked box
                // keeps the source's comments.
                if (!cbComments.isSelected()) {
                    newItemVO.setDisassembleWorkOrderItemComments(ifNewAdditem.getDisassembleWorkOrderItemComments());
                }
                if (!cbPrivateNotes.isSelected()) {
                    newItemVO.setDisassembleWorkOrderItemPrivateNotes(ifNewAdditem.getDisassembleWorkOrderItemPrivateNotes());
                }
            }
            // Copies start not set up for manufacturing and are "NOT APPROVED" while the order is,
            // otherwise "OPEN".
            newItemVO.setMfgStatus("NOT SETUP");
            if (vo.getStatus().equalsIgnoreCase("NOT APPROVED")) {
                newItemVO.setStatus("NOT APPROVED");
            } else {
                newItemVO.setStatus("OPEN");
            }
            
            copiedElement.setUserObject(newItemVO);
            copiedElement.setSelected(true);
            // add element to databox
            table.getDataBox().addElement(copiedElement);
        }
        // Columns and rows are resized once, after all copies are added.
        table.packColumns();
        table.packAllRows();
    }

    /**
     * Trims text fields, then stores the freight value and the table's items in the order; it
     * always returns true, so leaving is never blocked.
     */
    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
        if (vo != null) {
            DWOItemUpdateTotalPane totalPane = (DWOItemUpdateTotalPane) mainPane.getTotalPane();
            vo.setTotalFreight(totalPane.getFreightValue());
            vo.setDisassembleWorkOrderItem(mainPane.getItems());
        }
        return true;
    }

    public void afterActive() {
    }

    /**
     * Always true; the pane itself never prevents finishing.
     */
    public boolean isFinishable() {
        return true;
    }

    /**
     * Always true; cancelling is always allowed from this pane.
     */
    public boolean isCancelable() {
        return true;
    }

    public void doHelp() {
    }
}
