/*
 * Edits one swap order item in a two-column form: item identity, part, description, dates and
 * comments on the left, and quantities, status, costs and private notes on the right. The owning
 * UpdateSwapOrderItemUI passes itself in, and the pane takes its item VO from it. setVO fills the
 * fields from that VO, and checkData validates them and writes them back into the same VO object
 * before the owner confirms. One document listener on the delivery date, delay days and desired
 * date editors keeps the three in step, and the isUpdate flag stops it from reacting to its own
 * writes. The status choices depend on the parent swap order's status, which is fetched from the
 * server when an item is loaded.
 */
package bb.gui.pur.swap;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.SwapOrderItemVO;
import bb.common.SwapOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class UpdateSwapOrderItemGeneralPane extends JPanel {

    JTextField txtSwapNumber = new DisplayTextField();
    JTextField txtItemNumber = new DisplayTextField();
    PartEditBrowersPane txtPart = new PartEditBrowersPane();
    JTextArea txtDescription = new JTextArea(2, 2);
    JTextArea txtComments = new JTextArea(12, 3);
    JDatePicker txtDeliveryDate = new JDatePicker();
    JDatePicker txtDesiredDate = new JDatePicker();
    JTextField txtDelayDays = new JTextField();
    JTextField txtSwapQty = new JTextField();
    JTextField txtShippedQty = new DisplayTextField();
    JTextField txtReceivedQty = new DisplayTextField();
    /**
     * Starting status choices; setVO replaces them with a model built from the swap order's status
     * and the item's own status.
     */
    DefaultComboBoxModel model = new DefaultComboBoxModel(
            new String[]{"OPEN", "NOT APPROVED", "CLOSED"});
    GeneralStatusComboBox txtStatus = new GeneralStatusComboBox();
    JTextField txtAvgCost = new DisplayTextField();
    JTextField txtStdCost = new DisplayTextField();
    JTextArea txtPrivateNotes = new JTextArea(12, 3);
    JPanel mainPane = new JPanel();
    /**
     * Owning dialog; its vo field is the object this pane reads and writes.
     */
    UpdateSwapOrderItemUI itemPane = null;
    /**
     * Five columns in one row, matching the cells "0,0" to "4,0" used below for the delivery date,
     * delay label, delay field, desired label and desired date.
     */
    TableLayoutEx layout = new TableLayoutEx(new double[]{
                -1.0, -2.0, -1.0, -2.0,
                -1.0
            },
            new double[]{-2.0}, 5, 5);
    /**
     * Same object as the owner's vo, so the values checkData writes here are the ones the owner's
     * confirm step reads.
     */
    SwapOrderItemVO itemVO = null;
    /**
     * True while updateArrivalDate is writing a date, so the listener ignores the document events
     * that those writes cause.
     */
    boolean isUpdate = false;

    public UpdateSwapOrderItemGeneralPane(UpdateSwapOrderItemUI parent) {
        // Reads parent.vo at construction time, so the owner must assign its vo before it builds
        // this pane.
        itemVO = parent.vo;
        itemPane = parent;
        this.setLayout(new BorderLayout());
        this.add(mainPane);
        mainPane.setLayout(layout);
        mainPane.setLayout(new GridLayout(1, 2, 5, 5));
        JPanel leftPane = new JPanel(new TableLayout(5, 5, true));
        mainPane.add(leftPane);
        JPanel datePane = new JPanel(layout);
        datePane.add(txtDeliveryDate, "0,0");
        datePane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.DelayDays")), "1,0");
        datePane.add(txtDelayDays, "2,0");
        datePane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.DesiredDays")), "3,0");
        datePane.add(txtDesiredDate, "4,0");
        leftPane.add(new JLabel(PurchasingUtil.getString("UpdateSwapOrderItemGeneralPane.SwapNumber")), "0,0");
        leftPane.add(txtSwapNumber, "1,0");
        leftPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.ItemNumber")), "0,1");
        leftPane.add(txtItemNumber, "1,1");
        leftPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.PartNumber")), "0,2");
        leftPane.add(txtPart, "1,2");
        leftPane.add(new JLabel(GeneralUtil.getString("General.DescriptionColon")), "0,3");
        leftPane.add(new JScrollPane(txtDescription), "1,3");
        leftPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.DeliveryDate")), "0,4");
        leftPane.add(datePane, "1,4");
        leftPane.add(new JLabel(GeneralUtil.getString("General.CommentsColon")), "0,7");
        leftPane.add(new JScrollPane(txtComments), "1,7");
        JPanel rightPane = new JPanel(new TableLayout(5, 5, true));
        mainPane.add(rightPane);
        rightPane.add(new JLabel(PurchasingUtil.getString("UpdateSwapOrderItemGeneralPane.SwapQty")), "2,0");
        rightPane.add(txtSwapQty, "3,0");
        rightPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.ShippedQty")), "2,1");
        rightPane.add(txtShippedQty, "3,1");
        rightPane.add(new JLabel(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.ReceivedQty")), "2,2");
        rightPane.add(txtReceivedQty, "3,2");
        rightPane.add(new JLabel(GeneralUtil.getString("General.StatusColon")), "2,3");
        rightPane.add(txtStatus, "3,3");
        rightPane.add(new JLabel(GeneralUtil.getString("General.AvgCostColon")), "2,4");
        rightPane.add(PermissionPanel.getCostPanel(txtAvgCost), "3,4");
        rightPane.add(new JLabel(GeneralUtil.getString("General.StdCostColon")), "2,5");
        rightPane.add(PermissionPanel.getCostPanel(txtStdCost), "3,5");
        rightPane.add(new JLabel(GeneralUtil.getString("General.PrivateNotesColon")), "2,6");
        rightPane.add(new JScrollPane(txtPrivateNotes), "3,6,3,8");
        txtPart.bindParentComponent(txtDescription, null, null, null, txtAvgCost, txtStdCost, null);
        txtStatus.setModel(model);

        // One listener is shared by all three editors. Each callback skips the recalculation while
        // isUpdate is set; otherwise a date written by updateArrivalDate would start yet another
        // recalculation.
        DocumentListener l = new DocumentListener() {

            public void changedUpdate(DocumentEvent e) {
                if (!UpdateSwapOrderItemGeneralPane.this.isUpdate()) {
                    updateArrivalDate(e);
                }
            }

            public void insertUpdate(DocumentEvent e) {
                if (!UpdateSwapOrderItemGeneralPane.this.isUpdate()) {
                    updateArrivalDate(e);
                }
            }

            public void removeUpdate(DocumentEvent e) {
                if (!UpdateSwapOrderItemGeneralPane.this.isUpdate()) {
                    updateArrivalDate(e);
                }
            }
        };
        this.txtDelayDays.getDocument().addDocumentListener(l);
        ((JTextField) this.txtDesiredDate.getEditor()).getDocument().addDocumentListener(l);
        ((JTextField) this.txtDeliveryDate.getEditor()).getDocument().addDocumentListener(l);
    }

    /**
     * Looks up the parent swap order on the server and returns its status. If the lookup throws
     * ServerActionException, the error is shown and "NOT APPROVED" is returned instead.
     */
    private String getSwpStatusBySwpNumber(String swapNumber) {
        try {
            SwapOrderVO swap = PurchasingServerActionManager.getInstance().getSwapOrderVOBySwapNumber(swapNumber);
            return swap.getStatus();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        return "NOT APPROVED";
    }

    // Keeps delivery date, delay days and desired date consistent; the isUpdate flag stops re-entry.
    private void updateArrivalDate(DocumentEvent e) {
        // Set before any date is written so the listener ignores the events that follow. It is
        // cleared on every exit, including the early return below, or the listener would stay
        // silent from then on.
        setUpdate(true);
        int days = 0;
        try {
            // Commas are stripped, so grouped input such as "1,000" parses as 1000. A blank or
            // non-numeric value leaves both dates unchanged.
            days = Integer.parseInt(
                    this.txtDelayDays.getText().replaceAll(",", ""));
        } catch (NumberFormatException e1) {
            setUpdate(false);
            return;
        }
        // Editing the delay days or the desired date moves the delivery date back from the desired
        // date: a desired date of the 10th with 3 delay days gives a delivery date of the 7th.
        if (e.getDocument().equals(this.txtDelayDays.getDocument())
                || e.getDocument().equals(((JTextField) this.txtDesiredDate.getEditor()).getDocument())) {
            if (this.txtDesiredDate.getSelectedDate() != null) {
                this.txtDeliveryDate.setSelectedDate(
                        BB2Util.getDateAfter(this.txtDesiredDate.getSelectedDate(), 0 - days));
            }
        } else if (e.getDocument().equals(((JTextField) this.txtDeliveryDate.getEditor()).getDocument())) {
            // Reached when the delivery date's editor changed, so the desired date is moved
            // forward instead: delivery on the 7th plus 3 days gives the 10th.
            if (this.txtDeliveryDate.getSelectedDate() != null) {
                this.txtDesiredDate.setSelectedDate(
                        BB2Util.getDateAfter(this.txtDeliveryDate.getSelectedDate(), days));
            }
        }
        setUpdate(false);
    }

    /**
     * Copies the item into the fields; a null item leaves the form as it was.
     */
    public void setVO(SwapOrderItemVO itemVO) {
        if (itemVO != null) {
            this.itemVO = itemVO;
            txtSwapNumber.setText(itemVO.getPk().getSwapOrder());
            txtItemNumber.setText(itemVO.getPk().getSwapOrderItem());
            txtPart.setBB2Part(new BB2Part(itemVO.getPartNumber(), itemVO.getPartType(), itemVO.getPartFrom()));
            txtDescription.setText(itemVO.getDescription());
            txtDescription.setText(itemVO.getDescription());
            txtSwapQty.setText(ClientUtil.getNumberStringControlledDecimal(itemVO.getSwapQty()));
            txtShippedQty.setText(ClientUtil.getNumberStringControlledDecimal(itemVO.getShippedQty()));
            txtReceivedQty.setText(ClientUtil.getNumberStringControlledDecimal(itemVO.getReceivedQty()));
            // The status choices offered depend on both the swap order's status and the item's
            // current status.
            String swpStatus = getSwpStatusBySwpNumber(itemVO.getPk().getSwapOrder());
            DefaultComboBoxModel model1 = ClientUtil.getStatusComBoxModelByStatus(swpStatus, itemVO.getStatus(), false);
            if (model != null) {
                txtStatus.setModel(model1);
            }
            // Done after the model is replaced, so the item's status is chosen from the new list.
            txtStatus.setSelectedItem(itemVO.getStatus());
            txtAvgCost.setText(ClientUtil.getNumberStringControlledDecimal(itemVO.getAvgCost()));
            txtStdCost.setText(ClientUtil.getNumberStringControlledDecimal(itemVO.getStdCost()));
            txtDeliveryDate.setSelectedDate(itemVO.getDeliveryDate());
            txtDesiredDate.setSelectedDate(itemVO.getDesiredDate());
            // Delay days is filled in after both dates, so its document event recomputes the
            // delivery date as the desired date minus the delay whenever a desired date is set.
            txtDelayDays.setText(itemVO.getDelayDays() + "");
            txtComments.setText(itemVO.getItemComments());
            txtPrivateNotes.setText(itemVO.getItemPrivateNotes());
            // Once any quantity has shipped, the part can no longer be changed.
            if (itemVO.getShippedQty().compareTo(BigDecimal.ZERO) > 0) {
                txtPart.setEditable(false);
            }
        }
    }

    /**
     * Checks run in order: quantity is numeric, part exists, quantity is not below shipped, delay
     * days is a whole number. The VO is only written after all four pass.
     */
    public boolean checkData() {
        if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.TransferQty"),
                txtSwapQty, this)) {
            return false;
        }
        if (!PartActionManager.isBB2PartExistent(txtPart.getTxtPartNumber(),
                txtPart.getPartType(), txtPart.getPartFrom(), true)) {
            return false;
        }
        // The quantity is compared with the shipped quantity held in the VO, not with the display
        // field: with 5 shipped, a swap quantity of 4 is rejected and 5 passes.
        BigDecimal transferQty = ClientUtil.getStringBigDeciaml(txtSwapQty.getText());
        if (transferQty.compareTo(itemVO.getShippedQty()) < 0) {
            CommonUI.showMessage(this, WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.TransferQtyShouldbebiggerthanShippedQty"));
            return false;
        }
        Integer delayDays;
        try {
            // The cleaned text must be a whole number. For example "2.5" fails here, a message is
            // shown and focus goes back to the field.
            delayDays = Integer.valueOf(ClientUtil.getStringNumber(txtDelayDays.getText()));
        } catch (NumberFormatException e) {
            CommonUI.showMessage(this, WareHouseUtil.getString("UpdateTransferOrderItemGeneralPane.DelayDays"));
            txtDelayDays.requestFocus();
            return false;
        }
        // The read-only shipped, received and cost fields are parsed back as well, so the VO
        // receives whatever values they display.
        if (itemVO != null) {
            itemVO.setPartNumber(txtPart.getPartNumber());
            itemVO.setPartType(txtPart.getPartType());
            itemVO.setPartFrom(txtPart.getPartFrom());
            itemVO.setDescription(txtDescription.getText());
            itemVO.setSwapQty(new BigDecimal(ClientUtil.getStringNumber(txtSwapQty.getText())));
            itemVO.setShippedQty(new BigDecimal(ClientUtil.getStringNumber(txtShippedQty.getText())));
            itemVO.setReceivedQty(new BigDecimal(ClientUtil.getStringNumber(txtReceivedQty.getText())));
            itemVO.setStatus(txtStatus.getSelectedItem() + "");
            itemVO.setAvgCost(new BigDecimal(ClientUtil.getStringNumber(txtAvgCost.getText())));
            itemVO.setStdCost(new BigDecimal(ClientUtil.getStringNumber(txtStdCost.getText())));
            itemVO.setDeliveryDate(txtDeliveryDate.getSelectedDate());
            itemVO.setDesiredDate(txtDesiredDate.getSelectedDate());
            itemVO.setDelayDays(delayDays);
            itemVO.setItemComments(txtComments.getText());
            itemVO.setItemPrivateNotes(txtPrivateNotes.getText());
        }
        return true;
    }

    /**
     * Synchronized accessors for the re-entry flag; the listener reads it, and updateArrivalDate
     * sets it and then clears it.
     */
    public synchronized boolean isUpdate() {
        return isUpdate;
    }

    public synchronized void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
