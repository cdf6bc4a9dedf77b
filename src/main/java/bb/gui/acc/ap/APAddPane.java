/*
 * Form that adds a payable with no purchase order or receiver. init lays out label and field
 * pairs, pre-filling the batch and debit account from the company accounting settings, and adds a
 * GL summary row only when China accounting is on. add validates the input, runs the duplicate
 * vendor invoice check, packs the fields into an AddPayableWithoutReceiverAgent and sends it to
 * the accounting server, keeping the number the server returns. getFollowingUI then opens that
 * payable, so it depends on add having succeeded first.
 */
package bb.gui.acc.ap;

import bb.common.AccountingSettingsVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AddressAndEmployeeBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.textfield.BB2InPutTextFactory;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class APAddPane extends AddActionPane
{
    TableLayout tablelayout = new TableLayout();
    JLabel jLabel1 = new JLabel();
    JTextField txtBatch = new JTextField();
    JLabel lbVendorID = new JLabel();
    AddressAndEmployeeBrowserPickPane txtVendorID = new
            AddressAndEmployeeBrowserPickPane(false, new String[] {
                                              Constant.CVAddressType.VENDOR});
    JLabel jLabel3 = new JLabel();
    JTextField txtVendorInvoice = new JTextField();
    JLabel jLabel4 = new JLabel();
    JDatePicker txtVendorInvoiceDate = new JDatePicker();
    JLabel jLabel5 = new JLabel();
    JTextField txtVendorAmount = BB2InPutTextFactory.
                                            getInPutNotEmptyAndNumberTextField();
    JLabel jLabel6 = new JLabel();
    JTextField txtDescription = new JTextField();
    JLabel lbDebitAccount = new JLabel();
    CompanyUnitAccountPickPane txtChartOfAccount = new
            CompanyUnitAccountPickPane();
    JLabel lbTax = new JLabel(AccountingUtil.getString("APAddPane.TaxRate"));
    NumberTextField txtTax = new NumberTextField();
    /**
     * Holds the number the server returns on a successful add. It stays null until then and is
     * read by getFollowingUI.
     */
    String result = null;
    JTextField txtSummary = new JTextField();//GL summary field, shown only for China accounting
    JDatePicker txtAPGLDate = new JDatePicker();

    public APAddPane()
    {
        init();
    }

    private void init()
    {
       boolean useChinaAccount=CompanySettingsUtil.setChinaAccountSummary();
       // The settings supply the default batch and the PO debit account used to pre-fill the
       // account picker.
       AccountingSettingsVO vo = CompanySettingConst.getAccountingSettings();
       String apBatch = vo.getApBatch();
       String gaAP = vo.getPoDebitAccount();
       this.jLabel1.setText(AccountingUtil.getString("APAddPane.Batch"));
       this.setLayout(tablelayout);
       this.lbVendorID.setText(AccountingUtil.getString("APAddPane.VendorID"));
       this.jLabel3.setText(AccountingUtil.getString("APAddPane.VendorInvoice"));
       this.jLabel4.setText(AccountingUtil.getString("APAddPane.VendorInvoiceDate"));
       this.jLabel5.setText(AccountingUtil.getString("APAddPane.VendorAmount"));
       this.jLabel6.setText(AccountingUtil.getString("APAddPane.Description"));
       this.lbDebitAccount.setText(AccountingUtil.getString("APAddPane.DebitAccount"));
       txtBatch.setText(apBatch);
       ClientUtil.setRequisiteLabel(lbVendorID);
       ClientUtil.setRequisiteLabel(jLabel5);
       ClientUtil.setRequisiteLabel(lbDebitAccount);
       this.add(jLabel1, null);
       this.add(txtBatch, null);
       this.add(lbVendorID, null);
       this.add(txtVendorID, null);
       this.add(jLabel3, null);
       this.add(txtVendorInvoice, null);
       this.add(jLabel4, null);
       this.add(txtVendorInvoiceDate, null);
       this.add(jLabel5, null);
       this.add(txtVendorAmount, null);
       this.add(jLabel6, null);
       this.add(txtDescription, null);
       this.add(lbDebitAccount, null);
       txtChartOfAccount.setChartOfAccount(gaAP);
       this.add(txtChartOfAccount, null);
       this.add(lbTax, null);
       this.add(txtTax, null);
       // Without China accounting the summary field is never placed on the form, so its text stays
       // empty when add sends it.
       if(useChinaAccount){
           this.add(new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description")), null);
           this.add(txtSummary, null);
       }
       this.add(new JLabel(AccountingUtil.getString("APAddPane.APGLDate")),null);
       this.add(txtAPGLDate, null);
       // The tax rate defaults to zero with four decimals.
       txtTax.setText("0.0000");
       txtVendorAmount.setHorizontalAlignment(SwingConstants.LEFT);
       txtTax.setHorizontalAlignment(SwingConstants.LEFT);
    }

    public boolean add() throws Exception {
       ClientUtil.trimWindowTextFields(this);
       String debitAccount = txtChartOfAccount.getChartOfAccount();
       String vendorId = txtVendorID.getText();
       String vendorAmount = txtVendorAmount.getText();
       if (ClientUtil.isNullString(AccountingUtil.getString("APAddPane.VendorID"), txtVendorID.getTextField(), this)) {
           return false;
       }
       if (ClientUtil.isNullString(AccountingUtil.getString("APAddPane.DebitAccount"), this.txtChartOfAccount.getTextField(), this)) {
           return false;
       }
       if(!ClientUtil.isDoubleDigit(AccountingUtil.getString("APAddPane.VendorAmount"), this.txtVendorAmount, this, true)) return false;
       // The vendor ID passes if it names a vendor address or, failing that, an employee. The add
       // is refused only when both lookups fail.
       if(!CVAddressActionManager.isAddressExistent(vendorId, Constant.CVAddressType.VENDOR) &&
          !EmployeeActionManager.isEmployeeExist(vendorId)){
            CommonUI.showMessage(this,AccountingUtil.getString("APAddPane.Customer2ID ") + vendorId + AccountingUtil.getString("APAddPane.doesnexist"));
            txtVendorID.requestFocus();
            return false;
       }
       if(!GLActionManager.isAccountsExist(debitAccount)){
            CommonUI.showMessage(this,AccountingUtil.getString("APAddPane.debitAccount") + debitAccount + AccountingUtil.getString("APAddPane.doesnexist"));
            return false;
       }
       // Returns false when the user backs out of the duplicate-invoice dialog or the count query
       // fails. An empty invoice skips the check.
       if(!APActionManager.checkDuplicateVendorInvoice(this,vendorId,txtVendorInvoice.getText()))return false;

       AddPayableWithoutReceiverAgent agent = new AddPayableWithoutReceiverAgent();
       agent.setBatchNumber(txtBatch.getText());
       agent.setVendorId(txtVendorID.getText());
       agent.setInvoiceDate(txtVendorInvoiceDate.getSelectedDate());
       agent.setVendorInvoice(txtVendorInvoice.getText());
       agent.setDebitAccount(txtChartOfAccount.getChartOfAccount());
       agent.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
       agent.setTaxRate(txtTax.getTextNumberZero());
       // new BigDecimal throws NumberFormatException on text it cannot parse. Since add declares
       // throws Exception, such a failure leaves the method to its caller without setting result.
       agent.setVendorAmount(new BigDecimal(ClientUtil.getStringNumber(vendorAmount)));
       agent.setDescription(txtDescription.getText());
       agent.setGlSummary(txtSummary.getText());
       agent.setAPGLDate(txtAPGLDate.getSelectedDate());
       // The GL style is fetched from the server at submit time, rather than taken from the cached
       // settings used in init.
       String glStyle =CompanySettingServerActionManager.getInstance().getAccountingConfiguration().getGlStyle();
       // A transaction date is set only when the style is null or differs from CNSTYLE. In that
       // case the AP GL date fills both the GL date and the transaction date.
       if(glStyle==null || !glStyle.equals(Constant.GLStyle.CNSTYLE)){
           agent.setTransactionDate(txtAPGLDate.getSelectedDate());
       }
       // Any server exception propagates out of add, and result keeps its previous value.
       result = AccountingServerActionManager.getInstance().addPayableWithoutReceiver(agent);
       return true;
    }

    public ClientUI getFollowingUI() throws Exception
    {
       // Opens the new payable in a tab when one was created, and returns null in every case.
       if (result != null)
           APActionManager.showAPayble(this, result);
       return null;
    }

    /**
     * Evaluated once when the class loads, so the title uses the language resources in effect at
     * that time.
     */
    public static final String ADD_TITLE = AccountingUtil.getString("APAddPane.2AddAP");
}
