/*
 * Builds the print options panel for a return-to-vendor document, a form of labelled controls
 * whose RTV number and language start from the parent window's record. The constructor lays out
 * the form, fills those two fields, then registers a subset of the controls with the base class
 * under print-option keys. Before printing, checkInputAndGetData resolves the typed number to a
 * record. It reuses the parent's record when the number is unchanged and otherwise loads it from
 * the server. The print file name and the locale are read straight from the number field and the
 * language combo.
 */
package bb.gui.pur.rtv;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.PrintCompletedItemsComboBox;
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

public class RTVPrintSettingPane extends PrintSettingPane {
    TableLayout layout = new TableLayout();
    JLabel lbRTVNumber = new JLabel();
    JLabel lbLanguage = new JLabel();
    JLabel lbPrintMFG = new JLabel();
    /**
     * Starts checked. It sits beside the MFG label inside mfgPane, and the same instance is handed
     * to the manufacturer combo below, so both controls refer to one checkbox.
     */
    JCheckBox txtPrintMPN = new JCheckBox("", true);
    JLabel lbPrintPurchaseUnitAndQty = new JLabel(PurchasingUtil.getString(
            "RTVPrintSettingPane.PurchaseUnitAndQty"));
    YesNoComboBox cbPrintPurchaseUnitAndQty = new YesNoComboBox(false);
    JLabel lbPrintIncotermDescription = new JLabel();

    JLabel lbPrintTransitTime = new JLabel();
    JLabel lbOverall = new JLabel();


    JLabel lbPrintCompletedItems = new JLabel();

    JLabel lbAcknowledgmentRequired = new JLabel();
    JLabel lbCertificateRequired = new JLabel();
    JLabel lbPrintComments = new JLabel();
    JLabel lbPrintPrivateNotes = new JLabel();
    JLabel lbPrintBoilerplate = new JLabel();
    JLabel lbPrintTerms = new JLabel();
    JLabel lbPrintTraceable = new JLabel();

    JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    JTextField txtRTVNumber = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();

    /**
     * Receives the MPN checkbox declared above, so that field must stay declared first, because
     * Java runs field initializers in declaration order.
     */
    PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false, txtPrintMPN);
    YesNoComboBox txtPrintIncotermDescription = new YesNoComboBox(false);
    YesNoComboBox txtPrintTransitTime = new YesNoComboBox(false);
    PrintOverallComboBox txtOverall = new PrintOverallComboBox();

    PrintCompletedItemsComboBox txtPrintCompletedItems = new
            PrintCompletedItemsComboBox();
    YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
    YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
    YesNoComboBox txtPrintComments = new YesNoComboBox(false);
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
    YesNoComboBox txtPrintBoilerplate = new YesNoComboBox();


    /**
     * Owning RTV window. Its vo supplies the starting RTV number and language, and it is reused as
     * the print data when the number is left unchanged.
     */
    RTVUI parent = null;

    public RTVPrintSettingPane(RTVUI parent) {
        super(true);

        this.parent = parent;
        init();

        // The parent and its vo must be non-null and loaded here, since both fields are filled
        // from them right away.
        txtRTVNumber.setText(parent.vo.getReturnToVendorNumber());
        txtLanguage.setSelectedCode(parent.vo.getLanguage());
        // Only these seven controls are passed to addPrintOption, each under the key string given.
        // The purchase-unit, transit-time, overall, completed-items and boilerplate combos are
        // shown on the form but are not registered here.
        addPrintOption("PRINT_MPN", this.txtPrintMPN);
        addPrintOption("PRINT_MFG", this.txtPrintMFG);
       addPrintOption("PRINT_INCOTERMDESCRIPTION",
                       this.txtPrintIncotermDescription);
        addPrintOption("PRINT_ACKNOWLEDGMENT", this.txtAcknowledgmentRequired);
        addPrintOption("PRINT_CERTIFICATE", this.txtCertificateRequired);
        addPrintOption("PRINT_COMMENTS", this.txtPrintComments);
        addPrintOption("PRINT_PRIVATENOTES", this.txtPrintPrivateNotes);

    }

    /**
     * Sets each label's localized text, then adds components as label/control pairs. mfgPane takes
     * the label position in front of the manufacturer combo and holds both the MFG label and the
     * MPN checkbox side by side with no gaps (left-aligned FlowLayout, 0 horizontal and 0 vertical
     * gap).
     */
    private void init() {
        this.setLayout(layout);
        lbRTVNumber.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.RTVNumber"));
        lbLanguage.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.Language"));
        lbPrintMFG.setText(PurchasingUtil.getString("RTVPrintSettingPane.MFG"));
        txtPrintMPN.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.AndMPN"));
        lbPrintIncotermDescription.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.PrintIncotermDescription"));

        lbPrintTransitTime.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.PrintTransitTime"));
        lbOverall.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.OverallLineitemDISCOUNTS"));

        lbPrintCompletedItems.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.PrintCompletedItems"));
        lbAcknowledgmentRequired.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.AcknowledgmentRequired"));
        lbCertificateRequired.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.CertificateofConformanceRequired"));
        lbPrintComments.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.PrintComments"));
        lbPrintPrivateNotes.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.PrintPrivateNotes"));
        lbPrintBoilerplate.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.PrintBoilerplate"));

        lbPrintTraceable.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.PrintTraceable"));
        lbPrintTerms.setText(PurchasingUtil.getString(
                "RTVPrintSettingPane.PrintTerms"));

        this.add(lbRTVNumber);
        this.add(txtRTVNumber);
        this.add(lbLanguage);
        this.add(txtLanguage);

        this.add(mfgPane);
        mfgPane.add(lbPrintMFG);
        mfgPane.add(txtPrintMPN);
        this.add(txtPrintMFG);
        this.add(lbPrintPurchaseUnitAndQty);
        this.add(cbPrintPurchaseUnitAndQty);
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
     * Resolves the entered RTV number to the record to print, storing it in the inherited data
     * field. Text fields are trimmed first, so stray spaces do not force a server lookup. Example:
     * the parent record is "R100" and the user types " r100 ". It is trimmed to "r100", matches
     * ignoring case, and data becomes parent.vo with no server call. Typing "R200" loads that
     * record instead, and if the server returns null, a message naming the number is shown and
     * false is returned. The parent's number must be non-null, because it is the receiver of
     * equalsIgnoreCase.
     */
    @Override
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);

        if (parent.vo.getReturnToVendorNumber().equalsIgnoreCase(txtRTVNumber.
                getText())) {
            data = parent.vo;
            return true;
        } else {
            data = PurchasingServerActionManager.getInstance().
                    getReturnToVendorByRtvNumber(txtRTVNumber.getText());
            if (data != null) {
                return true;
            } else {
                CommonUI.showMessage(this,
                        PurchasingUtil.getString(
                        "RTVPrintSettingPane.RTVdoesnotexist",
                        txtRTVNumber.getText()));
                return false;
            }

        }
    }

    /**
     * Uses the number as typed in the field; once checkInputAndGetData has run, it is the trimmed
     * value.
     */
    @Override
    public String getPrintFileName() {
        return txtRTVNumber.getText();
    }

    /**
     * Follows the language combo, which the constructor preset from the parent record's language
     * code.
     */
    @Override
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    @Override
    public String getPrintDialogTitle() {
        return PurchasingUtil.getString("RTVPrintSettingPane.RTVPrint");
    }


}
