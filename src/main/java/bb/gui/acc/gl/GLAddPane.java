/*
 * First step of adding a general-ledger entry. A two-row form asks for a customer, vendor or
 * department id, prefilled with the company id, and a transaction type. add validates the input
 * into a GeneralLedgerVO kept in result. getFollowingUI then passes that VO's type and id to
 * GLActionManager.createUpdateUI in add mode, so add must succeed before getFollowingUI is called.
 */
package bb.gui.acc.gl;

import bb.common.Constant;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.TransactionTypeComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AddressAndEmployeeBrowserPickPane;
import bb.gui.swing.TableLayoutEx;

import javax.swing.JLabel;

public class GLAddPane extends AddActionPane {
    JLabel jLabel1 = new JLabel();
    /**
     * The pick pane offers only customer, vendor and department address types.
     */
    AddressAndEmployeeBrowserPickPane txtID = new AddressAndEmployeeBrowserPickPane(false,
                                                      new String[] {Constant.CVAddressType.CUSTOMER,
                                                      Constant.CVAddressType.VENDOR,
                                                      Constant.CVAddressType.DEPARTMENT});
    JLabel jLabel2 = new JLabel();
    TransactionTypeComboBox txtType = new TransactionTypeComboBox();
    GeneralLedgerVO result;

    public GLAddPane() {
        init();
    }

    private void init() {
        jLabel1.setText(AccountingUtil.getString("GLAddPane.ID"));
        // -2.0 = preferred size, -1.0 = fill remaining space
        this.setLayout(new TableLayoutEx(new double[] {-2.0, -1.0},
                                       new double[] {-2.0, -2.0},
                                       5, 5));
        jLabel2.setText(AccountingUtil.getString("GLAddPane.TransactionType"));
        this.add(jLabel1, "0,0");
        this.add(txtID, "1,0");
        this.add(jLabel2, "0,1");
        this.add(txtType, "1,1");

        // Defaults the id to the company's own id.
        String id = CompanySettingServerActionManager.getInstance().getCompanyId();
        txtID.setText(id);

        ClientUtil.setRequisiteLabel(jLabel1);
        ClientUtil.setRequisiteLabel(jLabel2);
    }

    public boolean add() throws Exception {
        // The id is upper-cased and trimmed, so " c100 " becomes "C100". The type is whatever item
        // the combo box has selected.
        String id = txtID.getText().toUpperCase().trim();
        String type = (String) txtType.getSelectedItem();
        // A blank id shows a message, puts focus back on the field and leaves result unchanged.
        if (id.equalsIgnoreCase("")) {
            CommonUI.showMessage(this, AccountingUtil.getString("GLAddPane.IDcannotbeempty"));
            txtID.requestFocus();
            return false;
        } else {
            this.result = new GeneralLedgerVO();
            this.result.setCustomerId(id);
            this.result.setTransactionType(type);
        }

        // Always true at this point, since the else branch has just set result.
        return this.result != null;
    }

    public ClientUI getFollowingUI() throws Exception {
        return GLActionManager.createUpdateUI(this, this.result.getTransactionType(), this.result.getCustomerId(), true);
    }

    public GeneralLedgerVO getResult() {
        return this.result;
    }
}
