/*
 * Builds the print options panel for either one AP record or a batch of AP numbers, then works out
 * what will be printed once the user confirms. Each constructor calls init, which sets localized
 * label text and adds label and control pairs to the layout. The constructor then selects the
 * client locale and registers the option controls through saveOptions. The isShowApNumber flag set
 * in init decides whether the AP number row is shown, and later whether checkInputAndGetData hands
 * back the batch collection or resolves a single record. The language box and number field also
 * supply the printout's locale and file name.
 */
package bb.gui.acc.ap;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.PrintOverallComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.FlowLayout;
import java.util.Collection;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class APPrintSettingPane extends PrintSettingPane {


    TableLayout layout = new TableLayout();
    JLabel lbAPNumber = new JLabel();
    JLabel lbLanguage = new JLabel();
    JLabel lbAccountingInfo = new JLabel();
    JLabel lbPrintMFG = new JLabel();
    /**
     * Checked by default and placed in mfgPane beside the manufacturer label; the same instance is
     * passed into txtPrintMFG's constructor, so the two controls are created linked.
     */
    JCheckBox txtPrintMPN = new JCheckBox("", true);
    JLabel lbPrintIncotermDescription = new JLabel();

    JLabel lbOverall = new JLabel();
    JLabel lbAcknowledgmentRequired = new JLabel();
    JLabel lbCertificateRequired = new JLabel();
    JLabel lbPrintComments = new JLabel();
    JLabel lbPrintPrivateNotes = new JLabel();
    JLabel lbPrintCloseItem = new JLabel();

    /**
     * Left-aligned flow panel with zero gaps, so the manufacturer label and the MPN check box
     * share one label slot.
     */
    JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT,0 ,0));
    JTextField txtAPNumber = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    YesNoComboBox txtAccountingInfo = new YesNoComboBox(false);
    PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false, txtPrintMPN);
    YesNoComboBox txtPrintIncotermDescription = new YesNoComboBox(false);
    PrintOverallComboBox txtOverall = new PrintOverallComboBox();
    YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
    YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
    YesNoComboBox txtPrintComments = new YesNoComboBox(false);
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
    YesNoComboBox txtPrintCloseItem = new YesNoComboBox();
    YesNoComboBox txtPrintBoilerplate = new YesNoComboBox(false);
    /**
     * Stays null when the batch constructor is used; init checks for null before calling isEP.
     */
    APDetailUI parent;
    /**
     * Set only by the batch constructor and returned unchanged as the print data when the number
     * row is hidden.
     */
    Collection apNumbers = null;
    boolean isShowApNumber = false;

    /**
     * Single-record mode, with the number field prefilled from the parent's record; any exception
     * from init is shown to the user instead of being thrown, so construction still finishes.
     */
    public APPrintSettingPane(APDetailUI parent) {
        super(true);
        this.parent = parent;
        try {
            init(true);
        }
        catch (Exception ex) {
            ClientUtil.showException(ex);
        }
        txtAPNumber.setText(parent.vo.getApNumber());
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
        // Runs last in both constructors, after every control exists and holds its starting value.
        this.saveOptions();
    }
    
    protected String getID () {
        return "AP";
    }

    /*
     * Used when batch print.
     */
    public APPrintSettingPane(Collection apNumbers) {
        // parent is left null here, so init picks the plain AP number label text and leaves the
        // number row out.
        this.apNumbers = apNumbers;
        try {
            init(false);
        }
        catch (Exception ex) {
            ClientUtil.showException(ex);
        }
        // txtAPNumber is never filled in batch mode.
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
        this.saveOptions();
    }
    /**
     * Registers ten controls, in this order, under fixed string keys through the base pane's
     * addPrintOption.
     */
    private void saveOptions() {
        super.addPrintOption("PRINT_ACCOUNTINGINFO", txtAccountingInfo);
        super.addPrintOption("PRINT_MPN", txtPrintMPN);
        super.addPrintOption("PRINT_MFG", txtPrintMFG);
        super.addPrintOption("PRINT_INCOTERMDESCRIPTION",txtPrintIncotermDescription);
        super.addPrintOption("PRINT_OVERALL", txtOverall);
        super.addPrintOption("PRINT_ACKNOWLEDGMENT",
                             txtAcknowledgmentRequired);
        super.addPrintOption("PRINT_CERTIFICATE", txtCertificateRequired);
        super.addPrintOption("PRINT_COMMENTS", txtPrintComments);
        super.addPrintOption("PRINT_PRIVATENOTES",txtPrintPrivateNotes);
        super.addPrintOption("PRINT_CLOSEITEM", txtPrintCloseItem);
    }

    /**
     * Stores the mode flag that checkInputAndGetData reads later, sets the label texts from the
     * accounting resource bundle, and then adds components as label and control pairs in display
     * order.
     */
    private void init(boolean isShowApNumber) {
        this.isShowApNumber = isShowApNumber;
        this.setLayout(layout);
        // The null check has to come first because parent is null in batch mode.
        if (this.parent!=null && parent.isEP() )
            lbAPNumber.setText(AccountingUtil.getString("APDetailUIGeneralPane.epNumber"));
        else
            lbAPNumber.setText(AccountingUtil.getString(
                "APPrintSettingPane.APNumber"));
        lbLanguage.setText(AccountingUtil.getString("APPrintSettingPane.Language"));
        lbAccountingInfo.setText(AccountingUtil.getString("APPrintSettingPane.AccountingInformation"));
        lbPrintMFG.setText(AccountingUtil.getString("APPrintSettingPane.PrintMFR"));
        txtPrintMPN.setText(AccountingUtil.getString("APPrintSettingPane.AndMPN"));
        lbPrintIncotermDescription.setText(AccountingUtil.getString("APPrintSettingPane.PrintIncotermDescription"));
        lbOverall.setText(AccountingUtil.getString("APPrintSettingPane.OverallLineitemDISCOUNTS"));
        lbAcknowledgmentRequired.setText(AccountingUtil.getString("APPrintSettingPane.AcknowledgmentRequired"));
        lbCertificateRequired.setText(AccountingUtil.getString("APPrintSettingPane.CertificateofConformanceRequired"));
        lbPrintComments.setText(AccountingUtil.getString("APPrintSettingPane.PrintComments"));
        lbPrintPrivateNotes.setText(AccountingUtil.getString("APPrintSettingPane.PrintPrivateNotes"));
        lbPrintCloseItem.setText(AccountingUtil.getString("APPrintSettingPane.PrintClosedItems"));

        // In batch mode this row is skipped, so the pane starts with the language row.
        if (isShowApNumber) {
            this.add(lbAPNumber);
            this.add(txtAPNumber);
        }

        this.add(lbLanguage);
        this.add(txtLanguage);
        this.add(lbAccountingInfo);
        this.add(txtAccountingInfo);
        // mfgPane fills the label slot of the manufacturer row, and txtPrintMFG is added next as
        // its control.
        this.add(mfgPane);
        mfgPane.add(lbPrintMFG);
        mfgPane.add(txtPrintMPN);
        this.add(txtPrintMFG);
        this.add(lbPrintIncotermDescription);
        this.add(txtPrintIncotermDescription);
        this.add(lbOverall);
        this.add(txtOverall);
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
        // This label text comes from the sales bundle rather than the accounting bundle, and the
        // label is created inline with no field of its own.
        this.add(new JLabel(SalesUtil.getString("SalesOrderUI.PrintBoilerplate")));
        this.add(txtPrintBoilerplate);

    }

    /**
     * Resolves the print data in one of three ways: batch mode returns the stored collection as
     * is; a typed number equal to the open record's number reuses that record; any other number is
     * looked up on the server. It returns false only when that lookup gives null, after telling
     * the user. Text fields are trimmed first so stray spaces don't spoil the match or the lookup.
     */
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        if ( isShowApNumber == false) {
            data = apNumbers;
            return true;
        }
        // The comparison ignores case, so typing ap100 while AP100 is open reuses parent.vo
        // without a server call.
        if (parent.vo.getApNumber().equalsIgnoreCase(txtAPNumber.getText())) {
            data = parent.vo;
            return true;
        }
        data = AccountingServerActionManager.getInstance().findAPByPk(txtAPNumber.getText());
        if (data!=null)
            return true;
        else {
            CommonUI.showMessage(this, "AP #: " + txtAPNumber.getText() +
                                 AccountingUtil.getString("APPrintSettingPane.doesnotexist"));
            return false;
        }
    }

    /**
     * The name is whatever the number field holds at print time.
     */
    public String getPrintFileName() {
        return txtAPNumber.getText();
    }

    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle() {
        return AccountingUtil.getString("APPrintSettingPane.APPrint");
    }
}
