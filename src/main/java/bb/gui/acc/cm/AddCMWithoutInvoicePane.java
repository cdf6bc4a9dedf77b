/*
 * Creates a credit memo that does not require an invoice. It collects customer, bill-to, ship-to,
 * customer PO, contact, credit account and an optional related invoice number. The credit account
 * is prefilled from the accounting settings. add validates in a fixed order and stops at the first
 * failure, moving focus to the failing field. It then builds an AccountsReceivableVO and sends it
 * to the server, keeping the returned memo number for getFollowingUI, which opens the update
 * wizard.
 */
package bb.gui.acc.cm;

import bb.common.AccountingSettingsVO;
import bb.common.AccountsReceivableVO;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceActionManager;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.AddressDynamicBrowserPane;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddCMWithoutInvoicePane extends AddActionPane {
    JLabel jLabel1 = new JLabel();
    AddressDynamicBrowserPane txtCustomerID = new AddressDynamicBrowserPane();
    JLabel jLabel2 = new JLabel();
    AddressBrowserPickPane txtBillTo = new AddressBrowserPickPane(true, false, Constant.CVAddressType.DEPARTMENT);
    JLabel jLabel3 = new JLabel();
    AddressBrowserPickPane txtShipTo = new AddressBrowserPickPane(true, false, Constant.CVAddressType.DEPARTMENT);
    JLabel jLabel4 = new JLabel();
    JTextField txtCustomerPO = new JTextField();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JTextField txtCustomerContact = new JTextField();
    CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
    JLabel lbOurInvoice = new JLabel();
    JTextField txtOurInvoice = new JTextField();
    private String ourInvoice;

    public AddCMWithoutInvoicePane() {
        txtCustomerID.setOtherPanes(new AddressBrowserPickPane[]{txtShipTo, txtBillTo});

        this.setLayout(new TableLayout());
        lbOurInvoice.setText(AccountingUtil.getString("AddCMWithoutInvoicePane.OurInvoice"));
        jLabel1.setText(AccountingUtil.getString("AddCMWithoutInvoicePane.CustomerID"));
        jLabel2.setText(AccountingUtil.getString("AddCMWithoutInvoicePane.CustomerBillToID"));
        jLabel3.setText(AccountingUtil.getString("AddCMWithoutInvoicePane.CustomerShipToID"));
        jLabel4.setText(AccountingUtil.getString("AddCMWithoutInvoicePane.CustomerPO"));
        jLabel5.setText(AccountingUtil.getString("AddCMWithoutInvoicePane.CustomerContact"));
        jLabel6.setText(AccountingUtil.getString("AddCMWithoutInvoicePane.CreditAccount"));


        this.add(jLabel1, null);
        this.add(txtCustomerID, null);
        this.add(jLabel2, null);
        this.add(txtBillTo, null);

        this.add(jLabel3, null);
        this.add(txtShipTo, null);

        this.add(jLabel4, null);
        this.add(txtCustomerPO, null);

        this.add(jLabel5, null);
        this.add(txtCustomerContact, null);

        this.add(jLabel6, null);
        this.add(txtChartOfAccount, null);

        this.add(lbOurInvoice);
        this.add(txtOurInvoice);

        // The default credit account is the settings' sales-order credit account; the user may
        // replace it.
        AccountingSettingsVO settings = CompanySettingConst.getAccountingSettings();
        txtChartOfAccount.setText(settings.getSoCreditAccount());
        // Customer, bill-to, ship-to and credit account are marked required; PO, contact and
        // invoice are optional.
        ClientUtil.setRequisiteLabel(jLabel1);
        ClientUtil.setRequisiteLabel(jLabel2);
        ClientUtil.setRequisiteLabel(jLabel3);
        ClientUtil.setRequisiteLabel(jLabel6);

    }

    /**
     * add
     * @return boolean
     * @throws Exception
     */
    public boolean add() throws Exception {

        //customID
        String customerId = txtCustomerID.getText().toUpperCase().trim();
        // All values are read and trimmed before any validation, so later checks compare against
        // these snapshots.
        String chartOfAccount = txtChartOfAccount.getChartOfAccount().trim();
        String companyUnit = txtChartOfAccount.getCompanyUnitID().trim();
        String billId = txtBillTo.getText().trim();
        String shipId = txtShipTo.getText().trim();
        //our Invoice
        String ar = txtOurInvoice.getText();

        // Order of checks: customer and account present, customer exists, bill-to and ship-to
        // exist if given, account exists, invoice exists if given, then bill-to and ship-to
        // non-blank.
        if (ClientUtil.isNullString(AccountingUtil.getString("AddCMWithoutInvoicePane.CustomerID"),
                txtCustomerID.getTextField(), this)) {
            return false;
        }

        if (ClientUtil.isNullString(AccountingUtil.getString("AddCMWithoutInvoicePane.CreditAccount"),
                txtChartOfAccount.getTextField(), this)) {
            return false;

        }
        //查询Customer
        if (!CVAddressActionManager.isCustomer(this, customerId)) {
            txtCustomerID.getTextField().requestFocus();
            return false;
        }
        //查询billId
        if (!ClientUtil.isNullObject(txtBillTo.getText()) &&
            !CVAddressActionManager.isAddressExistent(this, txtBillTo.getText())) {
            txtBillTo.getTextField().requestFocus();
            return false;
        }
        //查询shipId
        if (!ClientUtil.isNullObject(txtShipTo.getText()) &&
            !CVAddressActionManager.isAddressExistent(this, txtShipTo.getText())) {
            txtShipTo.getTextField().requestFocus();
            return false;
        }

        //查询Account
        if (!GLActionManager.isAccountsExist(chartOfAccount)) {
            CommonUI.showMessage(this,
                    AccountingUtil.getString("AddCMWithoutInvoicePane.CreditAccount") +
                    chartOfAccount +
                    AccountingUtil.getString("AddCMWithoutInvoicePane.doesnotexist"));
            txtChartOfAccount.getTextField().requestFocus();
            return false;
        }
        //查询Invoice
        if (!ClientUtil.isNullObject(ar) &&
            !ARInvoiceActionManager.isInvoiceExist(this, ar)) {
            CommonUI.showMessage(this,
                    AccountingUtil.getString("AddCMWithoutInvoicePane.OurInvoicenumber") +
                    ar +
                    AccountingUtil.getString("AddCMWithoutInvoicePane.doesnotexist"));
            txtOurInvoice.requestFocus();
            return false;
        }

        // billId was trimmed, so a bill-to of only spaces is rejected here with its own message.
        if (billId.equals("")) {
            CommonUI.showMessage(this,
                    AccountingUtil.getString("AddCMWithoutInvoicePane.MissingBillAddress"));
            txtBillTo.requestFocus();
            return false;
        }

        if (shipId.equals("")) {
            CommonUI.showMessage(this,
                    AccountingUtil.getString("AddCMWithoutInvoicePane.MissingShipAddress"));
            txtShipTo.requestFocus();
            return false;
        }

        // Customer, bill-to and ship-to are stored upper-cased. The PO is trimmed, and the contact
        // is stored exactly as typed.
        AccountsReceivableVO vo = new AccountsReceivableVO();
        vo.setCustomerId(customerId);
        vo.setBillTo(txtBillTo.getText().toUpperCase().trim());
        vo.setShipTo(txtShipTo.getText().toUpperCase().trim());
        vo.setCustomerPoNumber(txtCustomerPO.getText().trim());
        vo.setCreditAccount(chartOfAccount);
        vo.setCompanyUnitId(companyUnit);
        vo.setContact(txtCustomerContact.getText());
        vo.setReldoc(ar);

        // The server returns the new memo's number directly; a thrown exception leaves ourInvoice
        // unchanged.
        ourInvoice = AccountingServerActionManager.getInstance().
                addCreditMemoWithoutInvoice(vo);

        return true;
    }

    /**
     * getFollowingUI
     * @return ClientUI
     */
    public ClientUI getFollowingUI() throws Exception {
        // Null until add succeeds, so no wizard opens after a failed add.
        if (ourInvoice != null) {
            return CMActionManager.createUpdateUI(this, ourInvoice);
        }
        return null;
    }

    public static final String ADD_TITLE =
            AccountingUtil.getString("AddCMWithoutInvoicePane.2AddCreditMemoWithoutInvoice");
}
