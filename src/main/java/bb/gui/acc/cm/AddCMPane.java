/*
 * Creates a credit memo against an existing receivables invoice. The user types the invoice number
 * and, when a company setting enables it, a summary. add checks the field and that the invoice
 * exists, then asks the server to create the memo. It keeps the returned invoice number, which
 * getFollowingUI uses to open the update wizard for the new memo.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.textfield.BB2InPutTextFactory;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddCMPane extends AddActionPane {
    TableLayout layout = new TableLayout();
    JLabel jLabel2 = new JLabel();
    JTextField txtOurInvoice = BB2InPutTextFactory.getInPutMustTextField();
    private String ourInvoice;

    private JTextField txtSummary = new JTextField();

    public AddCMPane() {
        jLabel2.setText(AccountingUtil.getString("AddCMWithoutInvoicePane.OurInvoice"));
        this.setLayout(this.layout);
        ClientUtil.setRequisiteLabel(jLabel2);
        this.add(this.jLabel2);
        this.add(this.txtOurInvoice);
        // When the setting is off the summary field is never shown, and add sends its empty text.
        if (CompanySettingsUtil.setChinaAccountSummary()) {
            add(new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description")));
            add(txtSummary);
        }
    }

    /**
     * getting invoice
     * @return String
     */
    public String getOurInvoice() {
        return ourInvoice;
    }

    /**
     * add
     * @return boolean
     * @throws Exception
     */
    public boolean add() throws Exception {
        // Trimming runs before the invoice text is read, so leading and trailing spaces never
        // reach the lookup.
        ClientUtil.trimWindowTextFields(this);

        //our Invoice
        String ar = txtOurInvoice.getText();
        // A false return from add leaves ourInvoice unchanged, so the dialog gets no following UI.
        if (ClientUtil.isNullString(AccountingUtil.getString("AddCMWithoutInvoicePane.OurInvoice"),
                txtOurInvoice, this)) {
            return false;
        }
        //查询Invoice
        if (!ARInvoiceActionManager.isInvoiceExist(this, ar)) {
            CommonUI.showMessage(this,
                    AccountingUtil.getString("AddCMWithoutInvoicePane.OurInvoice") + " \"" + ar +
                    AccountingUtil.getString("AddCMPane.doesnotexist"));
            txtOurInvoice.requestFocus();
            return false;
        }
        // Server failures propagate out of add through its throws clause.
        AccountsReceivableVO arVO = AccountingServerActionManager.getInstance().addCreditMemo(ar,
                txtSummary.getText());

        // Keeps the number from the returned record, not the text typed, because the following UI
        // must open the new memo.
        ourInvoice = arVO.getInvoiceNumber();

        return true;
    }

    /**
     * getFollowingUI
     * @return ClientUI
     */
    public ClientUI getFollowingUI() throws Exception {
        // Stays null until add succeeds, so no update wizard follows a failed or cancelled add.
        if (ourInvoice != null) {
            return CMActionManager.createUpdateUI(this, ourInvoice);
        }
        return null;
    }

    /**
     * Evaluated once, when the class is initialised.
     */
    public static final String ADD_TITLE =
            AccountingUtil.getString("AddCMPane.2AddCreditMemo");
}
