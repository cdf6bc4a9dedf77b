/*
 * Collects the print options for an on-loan record and, before printing, resolves which loan is to
 * be printed. The constructor builds the labelled form, then fills in the loan number and language
 * from the parent window's current record, so the parent's record must already be set. At print
 * time, checkInputAndGetData decides what goes into the inherited data field. If the typed number
 * matches the parent's loan, it reuses that record. Otherwise it loads the loan from the server by
 * number and refuses to continue when none is found.
 */
package bb.gui.ware.loan;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PrintCompletedItemsComboBox;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.PrintOverallComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OnLoanPrintSettingPane extends PrintSettingPane {
    /**
     * One TableLayout holds the whole form, and the adds in init go into it in label/field pairs,
     * so the order of those calls sets the on-screen order.
     */
    TableLayout layout = new TableLayout();
    JLabel lbLNNumber = new JLabel();
    JLabel lbLanguage = new JLabel();
    JLabel lbPrintMFG = new JLabel();
    /**
     * Shared with txtPrintMFG, which receives this check box in its constructor, so both controls
     * work on the same instance.
     */
    JCheckBox txtPrintMPN = new JCheckBox("", true);
    JLabel lbPrintIncotermDescription = new JLabel();
    JLabel lbPrintTransitTime = new JLabel();
    JLabel lbOverall = new JLabel();
    JLabel lbPrintCompletedItems = new JLabel();
    JLabel lbAcknowledgmentRequired = new JLabel();
    JLabel lbCertificateRequired = new JLabel();
    JLabel lbPrintComments = new JLabel();
    JLabel lbPrintPrivateNotes = new JLabel();
    JLabel lbPrintBoilerplate = new JLabel();
    JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    JTextField txtLNNumber = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false, txtPrintMPN);
    YesNoComboBox txtPrintIncotermDescription = new YesNoComboBox(false);
    YesNoComboBox txtPrintTransitTime = new YesNoComboBox(false);
    PrintOverallComboBox txtOverall = new PrintOverallComboBox();
    PrintCompletedItemsComboBox txtPrintCompletedItems = new PrintCompletedItemsComboBox();
    YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
    YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
    YesNoComboBox txtPrintComments = new YesNoComboBox(false);
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
    YesNoComboBox txtPrintBoilerplate = new YesNoComboBox();
    OnLoanUI parent;

    /**
     * init must run before the two setters below, so the fields exist and are already in the
     * layout when the parent's loan number and language are copied in.
     */
    public OnLoanPrintSettingPane(OnLoanUI parent) {
        super(true);
        this.parent = parent;
        init();

        this.txtLNNumber.setText(parent.vo.getLoanNumber());
        this.txtLanguage.setSelectedCode(parent.vo.getLanguage());
    }

    /**
     * Every label text comes from the warehouse resource bundle, keyed by this class's name plus a
     * suffix, so the labels follow the user's language.
     */
    private void init() {

        this.setLayout(layout);

        lbLNNumber.setText(WareHouseUtil.getString("OnLoanPrintSettingPane.OnLoanNumber"));
        lbLanguage.setText(WareHouseUtil.getString("OnLoanPrintSettingPane.Language"));
        lbPrintMFG.setText(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintMFR"));
        txtPrintMPN.setText(WareHouseUtil.getString("OnLoanPrintSettingPane.AndMPN"));
        lbPrintIncotermDescription.setText(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintIncotermDescription"));
        lbPrintTransitTime.setText(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintTransitTime"));
        lbOverall.setText(WareHouseUtil.getString("OnLoanPrintSettingPane.OverallLineitemDISCOUNTS"));
        lbPrintCompletedItems.setText(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintCompletedItems"));
        lbAcknowledgmentRequired.setText(WareHouseUtil.getString("OnLoanPrintSettingPane.AcknowledgmentRequired"));
        lbCertificateRequired.setText(WareHouseUtil.getString("OnLoanPrintSettingPane.CertificateofConformanceRequired"));
        lbPrintComments.setText(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintComments"));
        lbPrintPrivateNotes.setText(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintPrivateNotes"));
        lbPrintBoilerplate.setText(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintBoilerplate"));


        // Each label is added directly before its field, which keeps the two-column pairing in the
        // table layout.
        this.add(lbLNNumber);
        this.add(txtLNNumber);
        this.add(lbLanguage);
        this.add(txtLanguage);
        this.add(lbPrintIncotermDescription);
        this.add(txtPrintIncotermDescription);
        this.add(lbPrintTransitTime);
        this.add(txtPrintTransitTime);
        this.add(lbOverall);
        this.add(txtOverall);
        this.add(lbPrintCompletedItems);
        this.add(txtPrintCompletedItems);
        this.add(lbAcknowledgmentRequired);
        this.add(txtAcknowledgmentRequired);
        this.add(lbCertificateRequired);
        this.add(txtCertificateRequired);
        this.add(lbPrintComments);
        this.add(txtPrintComments);
        this.add(lbPrintPrivateNotes);
        this.add(txtPrintPrivateNotes);
        this.add(lbPrintBoilerplate);
        this.add(txtPrintBoilerplate);
    }

    /**
     * Text fields are trimmed first, so a loan number typed with stray spaces still compares equal
     * to the parent's number. The comparison ignores case, so "ln100" matches "LN100" and reuses
     * the parent's record without a server call. Any other number is looked up on the server. A
     * null result shows a "does not exist" message and returns false, leaving data as that null.
     */
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        if (parent.vo.getLoanNumber().equalsIgnoreCase(txtLNNumber.getText())) {
            this.data = parent.vo;
            return true;
        } else {
            data = WarehouseServerActionManager.getInstance().getOnLoanByLoanNumber(txtLNNumber.getText());
            if (data != null) {
                return true;
            } else {
                CommonUI.showMessage(this, WareHouseUtil.getString("OnLoanPrintSettingPane.OnLoan") + " " + txtLNNumber.getText() + " " + WareHouseUtil.getString("OnLoanPrintSettingPane.doesnotexist"));
                return false;
            }
        }
    }

    /**
     * The print file is named after whatever is in the loan number field, so entering LN100
     * produces a file named LN100.
     */
    public String getPrintFileName() {
        return txtLNNumber.getText();
    }

    /**
     * The locale comes from the language combo, which the constructor set from the loan's stored
     * language, so the printout follows the loan's language unless the user changes it.
     */
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle() {
        return WareHouseUtil.getString("OnLoanPrintSettingPane.OnLoanPrint");
    }
}
