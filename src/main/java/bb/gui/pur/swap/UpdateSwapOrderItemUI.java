/*
 * Dialog that adds or edits one swap order item node in the item table of a UWSwapOrderItemPane.
 * The constructor takes the item VO from the node, builds the general pane around it and fills it
 * in. Pressing OK runs the pane's checkData, then canCloseWithOK, and only if both pass,
 * confirmAction. confirmAction rejects an item number that another row already uses, copies the
 * form into the VO and closes the dialog. It then either appends the node to the table (add mode)
 * or refreshes the node.
 */
package bb.gui.pur.swap;

import bb.common.BB2Util;
import bb.common.SwapOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DefaultItemUPdatePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class UpdateSwapOrderItemUI extends DefaultItemUPdatePane {

    private JPanel mainPane = new JPanel();
    private ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    private UpdateSwapOrderItemGeneralPane generalInfoPane = null;
    private BB2Node node = null;
    SwapOrderItemVO vo = null;
    private UWSwapOrderItemPane itemPane = null;
    /**
     * True when the node is new and is appended to the table on confirm; false when the node is
     * already in the table.
     */
    boolean isAdd;
    JLabel lbNote = new JLabel(GeneralUtil.getString("OrderItemPane.onlychangehighligthneedtoapprove"));

    public UpdateSwapOrderItemUI(BB2Node node, UWSwapOrderItemPane parent,boolean isAdd) {
        super(parent);
        this.isAdd=isAdd;
        itemPane = parent;
        this.node = node;
        ClientUtil.getRelativeHeightForNode(itemPane.table, node);
        // Must be assigned before the general pane is built, because that pane's constructor reads
        // this field.
        vo = (SwapOrderItemVO) node.getUserObject();
        generalInfoPane = new UpdateSwapOrderItemGeneralPane(this);
        generalInfoPane.setBorder(ClientUtil.createGeneralTitleBorder());
        init();
        setTitle(PurchasingUtil.getString("UpdateSwapOrderItemUI.Title"));
        if (vo != null) {
            generalInfoPane.setVO(vo);
        }
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setLayout(new BorderLayout());
        mainPane.setLayout(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(generalInfoPane, BorderLayout.NORTH);
        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (UpdateSwapOrderItemUI.this.generalInfoPane.checkData()
                        && UpdateSwapOrderItemUI.this.canCloseWithOK()) {
                    confirmAction();
                }
            }
        });
    }

    private void confirmAction() {
        ClientUtil.trimWindowTextFields(generalInfoPane);
        if (vo != null) {
            // Item numbers are compared without regard to case, so "a1" clashes with an existing
            // "A1".
            if (checkExist(generalInfoPane.txtItemNumber.getText())) {
                CommonUI.showMessage(this, AddressUtil.getString("AddCVAddressMultilingualItemUI.DuplicateItem")
                                           + " " + generalInfoPane.txtItemNumber.getText());
                return;
            }

            vo.setPartNumber(generalInfoPane.txtPart.getPartNumber());
            vo.setPartType(generalInfoPane.txtPart.getPartType());
            vo.setPartFrom(generalInfoPane.txtPart.getPartFrom());
            vo.getPk().setSwapOrderItem(generalInfoPane.txtItemNumber.getText());
            vo.setDescription(generalInfoPane.txtDescription.getText());
            vo.setDelayDays(Integer.parseInt(generalInfoPane.txtDelayDays.getText()));
            // checkData has already written the desired date into this same VO, so the delivery
            // date comes from the entered desired date: the 20th with 4 delay days gives the 16th.
            vo.setDeliveryDate(BB2Util.getDateAfter(vo.getDesiredDate(), 0 - vo.getDelayDays()));
            vo.setStatus(generalInfoPane.txtStatus.getSelectedItem() == null ? "" : generalInfoPane.txtStatus.getSelectedItem().toString());
            vo.setItemComments(generalInfoPane.txtComments.getText());
            vo.setSwapQty(ClientUtil.getStringBigDeciaml(generalInfoPane.txtSwapQty.getText()));
            this.dispose();
            if(isAdd){
                itemPane.table.getDataBox().addElement(node);
            }else{
                node.updateUI();
            }
            ClientUtil.scrollToLastEditRow(itemPane.table);
        }
    }

    /**
     * Returns true when another row in the table already uses itemNumber, compared without regard
     * to case.
     */
    private boolean checkExist(String itemNumber) {
        Iterator it = itemPane.table.getDataBox().getAllElementsReverse().iterator();

        // In add mode the node is appended only after this check passes, so every row in the table
        // belongs to a different item.
        if (isAdd) {
            while (it.hasNext()) {
                BB2Node node = (BB2Node) it.next();
                SwapOrderItemVO vo = (SwapOrderItemVO) node.getUserObject();
                if (vo.getPk().getSwapOrderItem().equalsIgnoreCase(itemNumber)) {
                    return true;
                }
            }
        } else {
            while (it.hasNext()) {
                BB2Node node = (BB2Node) it.next();
                // Skips the row being edited, so keeping its own number is not reported as a
                // duplicate.
                if (node == this.node) {
                    continue;
                }
                SwapOrderItemVO vo = (SwapOrderItemVO) node.getUserObject();
                if (vo.getPk().getSwapOrderItem().equalsIgnoreCase(itemNumber)) {
                    return true;
                }
            }
        }
        return false;
    }
}
