/*
 * Builds the print-settings form for a credit memo: a number field prefilled from the parent
 * window's record, a language chooser, and a column of option boxes choosing what to print. Each
 * option box is registered under a key with the inherited addPrintOption and is also laid out with
 * its label in init. Both steps check isPrintMFGAndIncotermDesc, so an override returning false
 * removes the manufacturer, part-number and incoterm rows from both. Before printing,
 * checkInputAndGetData sets the inherited data field: it uses the parent's record if the number is
 * unchanged, and otherwise fetches the record for the typed number from the server. The remaining
 * methods return a fixed id, the typed number as the file name, the chosen locale and a localized
 * dialog title.
 */
package bb.gui.acc.cm;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.PrintAddressComboBox;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.PrintOverallComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CMPrintSettingPane extends PrintSettingPane {

  TableLayout layout = new TableLayout();
  JLabel lbInvoiceNumber = new JLabel();
  JLabel lbLanguage = new JLabel();
  JLabel lbAccountingInfo = new JLabel();
  JLabel lbPrintMFG = new JLabel();
  /**
   * Starts checked. It is passed to the manufacturer combo box and is shown beside the
   * manufacturer label inside mfgPane, not in a cell of its own.
   */
  JCheckBox txtPrintMPN = new JCheckBox("", true);
  JLabel lbPrintIncotermDescription = new JLabel();
  JLabel lbOverall = new JLabel();
  JLabel lbAcknowledgmentRequired = new JLabel();
  JLabel lbCertificateRequired = new JLabel();
  JLabel lbPrintComments = new JLabel();
  JLabel lbPrintPrivateNotes = new JLabel();
  JLabel lbPrintCloseItem = new JLabel();
  JLabel lbPrintMargin = new JLabel();

  JTextField txtInvoiceNumber = new JTextField();
  LanguageComboBox txtLanguage = new LanguageComboBox();
  PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false, txtPrintMPN);
  /**
   * Left-aligned with zero gaps so the manufacturer label and the part-number checkbox read as one
   * label in the layout.
   */
  JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
  YesNoComboBox txtAccountingInfo = new YesNoComboBox(false);
  YesNoComboBox txtPrintIncotermDescription = new YesNoComboBox(false);
  PrintOverallComboBox txtOverall = new PrintOverallComboBox();
  YesNoComboBox txtPrintMargin = new YesNoComboBox(false);
  YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
  YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
  YesNoComboBox txtPrintComments = new YesNoComboBox(false);
  YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
  YesNoComboBox txtPrintCloseItem = new YesNoComboBox();
  PrintAddressComboBox txtPrintCustomer = new PrintAddressComboBox();

  CMInvoiceUI parent;

  public CMPrintSettingPane(CMInvoiceUI parent) {
    super(true);
    this.parent = parent;
    // The layout is built first, and only then is the number field filled from the parent's
    // record. parent.getVo() must be non-null here.
    init();
    this.txtInvoiceNumber.setText(parent.getVo().getInvoiceNumber());
    this.txtLanguage.setSelectedLocal(ClientContext.getLocale());

    addPrintOption("PRINT_ACCOUNTINGINFO", txtAccountingInfo);
    // This guard must match the one in init so that the registered options are the same as the
    // visible ones.
    if (this.isPrintMFGAndIncotermDesc()) {
      addPrintOption("PRINT_MPN", txtPrintMPN);
      addPrintOption("PRINT_MFG", txtPrintMFG);
      addPrintOption("PRINT_INCOTERMDESCRIPTION",
          txtPrintIncotermDescription);
    }
    addPrintOption("PRINT_OVERALL", txtOverall);
    addPrintOption("PRINT_ACKNOWLEDGMENT", txtAcknowledgmentRequired);
    addPrintOption("PRINT_CERTIFICATE", txtCertificateRequired);
    addPrintOption("PRINT_COMMENTS", txtPrintComments);
    addPrintOption("PRINT_PRIVATENOTES", txtPrintPrivateNotes);
    addPrintOption("PRINT_CLOSEITEM", txtPrintCloseItem);
    addPrintOption("PRINT_CUSTOMER", txtPrintCustomer);
  }



  protected String getID() {
    return "CM";
  }



  /**
   * Components are added as label then field for each row. In the manufacturer row, mfgPane takes
   * the label's place, so any new row should add its own label and field together to keep that
   * pairing.
   */
  private void init() {
    this.setLayout(layout);
    lbInvoiceNumber.setText(AccountingUtil.getString("CMPrintSettingPane.CreditMemoNumber"));
    lbLanguage.setText(AccountingUtil.getString("CMPrintSettingPane.Language"));
    lbPrintMFG.setText( PurchasingUtil.getString("PurchaseOrderPrintSettingPane.PrintMFR"));
    txtPrintMPN.setText( PurchasingUtil.getString("PurchaseOrderPrintSettingPane.AndMPN"));
    lbAccountingInfo.setText(AccountingUtil.getString("CMPrintSettingPane.AccountingInformation"));
    
    lbPrintIncotermDescription.setText(AccountingUtil.getString("APPrintSettingPane.PrintIncotermDescription"));
    lbOverall.setText(AccountingUtil.getString("APPrintSettingPane.OverallLineitemDISCOUNTS"));

    lbAcknowledgmentRequired.setText(AccountingUtil.getString("CMPrintSettingPane.AcknowledgmentRequired"));
    lbCertificateRequired.setText(AccountingUtil.getString("APPrintSettingPane.CertificateofConformanceRequired"));
    lbPrintComments.setText(AccountingUtil.getString("CMPrintSettingPane.PrintComments"));
    lbPrintPrivateNotes.setText(AccountingUtil.getString("CMPrintSettingPane.PrintPrivateNotes"));
    lbPrintCloseItem.setText(AccountingUtil.getString("CMPrintSettingPane.PrintClosedItems"));
    lbPrintMargin.setText(AccountingUtil.getString("CMPrintSettingPane.PrintMargin"));
    this.add(lbInvoiceNumber);
    this.add(txtInvoiceNumber);
    this.add(lbLanguage);
    this.add(txtLanguage);
    this.add(lbAccountingInfo);
    this.add(txtAccountingInfo);
    if (this.isPrintMFGAndIncotermDesc()) {
      this.add(mfgPane);
      mfgPane.add(lbPrintMFG);
      mfgPane.add(txtPrintMPN);
      this.add(txtPrintMFG);
      this.add(lbPrintIncotermDescription);
      this.add(txtPrintIncotermDescription);
    }
    this.add(lbOverall);
    this.add(txtOverall);
    this.add(lbPrintMargin);
    this.add(txtPrintMargin);
    this.add(lbAcknowledgmentRequired);
    this.add(txtAcknowledgmentRequired);
    this.add(lbCertificateRequired);
    this.add(txtCertificateRequired);
    this.add(lbPrintComments);
    this.add(txtPrintComments);
    this.add(lbPrintPrivateNotes);
    this.add(txtPrintPrivateNotes);
    this.add(lbPrintCloseItem);
    this.add(txtPrintCloseItem);

    // This label is created inline rather than kept in a field, since nothing refers to it later.
    this.add(new JLabel(AccountingUtil.getString("ARInvoicePrintSettingPane.PrintCustomer")));
    this.add(txtPrintCustomer);
  }


  /**
   * Fields are trimmed before the comparison, so stray spaces around an unchanged number do not
   * trigger a server lookup. The match ignores case: typing "cm100" for a record numbered "CM100"
   * counts as unchanged and reuses the parent's record. Server errors are not caught here and
   * reach the caller through the throws clause.
   */
  public boolean checkInputAndGetData() throws Exception {
    ClientUtil.trimWindowTextFields(this);
    if (this.parent.getVo().getInvoiceNumber().equalsIgnoreCase(
        this.txtInvoiceNumber.getText())) {
      this.data = this.parent.getVo();
      return true;
    }
    else {
      //otherwise, lookup the data with the new invoiceNumber.
    	data = AccountingServerActionManager.getInstance().getCMByPk(
          this.txtInvoiceNumber.getText());
      // A null result means no credit memo has the typed number. The message names that number,
      // and returning false stops the print.
      if (this.data == null) {
        CommonUI.showMessage(
            this,AccountingUtil.getString("CMPrintSettingPane.cmdoesnotexsit", this.txtInvoiceNumber.getText()));
        return false;
      }
      else {
        return true;
      }
    }
  }

  /**
   * After a successful check, this is the number of the record held in data, up to letter case.
   */
  public String getPrintFileName() {
    return this.txtInvoiceNumber.getText();
  }

  public Locale getSelectedLocale() {
    return this.txtLanguage.getSelectedLocale();
  }

  public String getPrintDialogTitle() {
    return AccountingUtil.getString("CMPrintSettingPane.CreditMemoprint");
  }
  
  /**
   * Protected and always true here, so the extra rows appear unless a subclass overrides this
   * method.
   */
  protected boolean isPrintMFGAndIncotermDesc() {
  	return true;
  }

}
