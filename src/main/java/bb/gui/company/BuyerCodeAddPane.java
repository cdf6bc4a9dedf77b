/*
 * Asks for a new buyer code in the add dialog. add() rejects blank input, creates the code on the
 * server and, on success, prepares an edit window for the returned VO as the UI to show next.
 */
package bb.gui.company;

import bb.common.BuyerCodeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.VerticalLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class BuyerCodeAddPane extends AddActionPane {
    JLabel jLabel2 = new JLabel();
    JTextField txtBuyerCode = new JTextField(15);
    VerticalLayout verticalLayout = new VerticalLayout();
    BuyerCodeEditUI ui = null;

    public BuyerCodeAddPane() {
        try {
            init();
        } catch (Exception ex) {
            ClientUtil.showException(this, ex);
        }
    }

    private void init() {
        setLayout(verticalLayout);
        jLabel2.setText(CompanySettingsUtil.getString("BuyerCodeAddPane.BuyerCode"));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        add(jLabel2);
        add(txtBuyerCode);
        // Marks the buyer code label as a required field.
        ClientUtil.setRequisiteLabel(jLabel2);
    }


    public boolean add() throws Exception {
        String buyerCode = txtBuyerCode.getText().trim();
        // Input that is empty after trimming, such as "   ", is refused and focus returns to the
        // field.
        if (buyerCode == null || buyerCode.equals("")) {
            CommonUI.showMessage(this, CompanySettingsUtil.getString("BuyerCodeAddPane.MissingBuyerCodeinputitplease"));
            txtBuyerCode.requestFocus();
            return false;
        }
        BuyerCodeVO vo = new BuyerCodeVO();
        vo.setBuyerCode(buyerCode);
        BuyerCodeVO returnvo = null;
        try {
            returnvo = CompanySettingServerActionManager.getInstance().addBuyerCode(vo);
            // A null reply counts as failure without a message, and getFollowingUI then stays
            // null.
            if (returnvo != null) {
                ui = new BuyerCodeEditUI(returnvo);
                // Clears the buyer codes held by CompanySettingConst after a successful add.
                CompanySettingConst.clearBuyerCodes();
                return true;
            } else
                return false;
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
            return false;
        }
    }

    public ClientUI getFollowingUI() throws Exception {
        // Null until add() succeeds, then the edit window for the new code.
        return ui;
    }
}
