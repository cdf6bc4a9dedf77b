/*
 * Builds the print-options panel for an on-loan shipper and works out which shipper record gets
 * printed. The constructor lays out the labelled inputs, then fills in the shipper number and
 * language from the record of the owning detail screen. When printing, checkInputAndGetData picks
 * the record and stores it in the inherited data field. If the number is unchanged it uses the
 * owner's in-memory record; otherwise it fetches one from the warehouse server. The typed shipper
 * number also names the print file, and the language picker supplies the print locale.
 */
package bb.gui.ware.shipping;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OnloanShipperPrintSettingPane extends PrintSettingPane {
    TableLayout layout = new TableLayout();

    JLabel lbShipperNumber = new JLabel();
    JLabel lbLanguage = new JLabel();
    JLabel lbPrintMFG = new JLabel();
    JCheckBox lbPrintMPN = new JCheckBox("", true);
    JLabel lbAcknowledgmentRequired = new JLabel();
    JLabel lbCertificateRequired = new JLabel();
    JLabel lbSOCost = new JLabel();
    JLabel lbPrintComments = new JLabel();
    JLabel lbPrintPrivateNotes = new JLabel();

    JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
    JTextField txtShipperNumber = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    /**
     * The MPN checkbox starts checked and is passed into this combo box, so the two controls are
     * linked. The checkbox also sits beside the MFG label on screen.
     */
    PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false, lbPrintMPN);
    YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
    YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
    YesNoComboBox txtSOCost = new YesNoComboBox(false);
    YesNoComboBox txtPrintComments = new YesNoComboBox();
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
    
    /**
     * The owning detail screen. Its vo supplies the default shipper number and language, and it is
     * reused as the print data when the number is left unchanged.
     */
    OnLoanShipperDetailUI parent;

    public OnloanShipperPrintSettingPane(OnLoanShipperDetailUI parent) {
        super(true);
        this.parent = parent;

        // Fields are filled only after init has laid them out. parent.vo must be non-null here, or
        // these calls throw NullPointerException.
        init();

        this.txtShipperNumber.setText(parent.vo.getLnShipperNumber());
        this.txtLanguage.setSelectedCode(parent.vo.getLanguage());
    }

    private void init() {
        this.setLayout(this.layout);

        this.lbShipperNumber.setText(BB2Translator.getString("ShipperPrintSettingPane.ShipperNumber"));
        this.lbLanguage.setText(BB2Translator.getString("ShipperPrintSettingPane.Language"));
        this.lbPrintMFG.setText(BB2Translator.getString("ShipperPrintSettingPane.PrintMFG"));
        this.lbPrintMPN.setText(BB2Translator.getString("ShipperPrintSettingPane.AndMPN"));
        this.lbAcknowledgmentRequired.setText(BB2Translator.getString("ShipperPrintSettingPane.AcknowledgmentRequired"));
        this.lbCertificateRequired.setText(BB2Translator.getString("ShipperPrintSettingPane.CertificateofConformanceRequired"));
        this.lbSOCost.setText(BB2Translator.getString("ShipperPrintSettingPane.PrintSOPrice"));
        this.lbPrintComments.setText(BB2Translator.getString("ShipperPrintSettingPane.PrintComments"));
        this.lbPrintPrivateNotes.setText(BB2Translator.getString("ShipperPrintSettingPane.PrintPrivateNotes"));

        this.add(lbShipperNumber);
        this.add(txtShipperNumber);
        this.add(lbLanguage);
        this.add(txtLanguage);
        // The MFG label and MPN checkbox share one gapless panel. Together they fill the label
        // slot before the MFG combo box, keeping the label-then-editor pairing of the other rows.
        this.add(mfgPane);
        this.mfgPane.add(lbPrintMFG);
        this.mfgPane.add(lbPrintMPN);
        this.add(txtPrintMFG);
        this.add(lbAcknowledgmentRequired);
        this.add(txtAcknowledgmentRequired);
        this.add(lbCertificateRequired);
        this.add(txtCertificateRequired);
        this.add(lbSOCost);
        this.add(txtSOCost);
        this.add(lbPrintComments);
        this.add(txtPrintComments);
        this.add(lbPrintPrivateNotes);
        this.add(txtPrintPrivateNotes);
    }

    /**
     * Returns whatever shipper number is currently typed, trimmed once checkInputAndGetData has
     * run.
     */
    public String getPrintFileName() {
        return txtShipperNumber.getText();
    }

    public boolean checkInputAndGetData() throws Exception {
        // Trimming comes first, so a number typed as " S100 " is compared and looked up as "S100".
        ClientUtil.trimWindowTextFields(this);
        
        // A case-insensitive match, e.g. "s100" against "S100", reuses the owner's in-memory
        // record with no server call. This throws if the record's own number is null.
        if (parent.vo.getLnShipperNumber().equalsIgnoreCase(txtShipperNumber.getText())) {
            this.data = parent.vo;
            return true;
        } else {
            // Any other number, including an empty one, is looked up on the server. A null result
            // means no such shipper.
            data = WarehouseServerActionManager.getInstance().getOnloanShipperById(txtShipperNumber.getText());   
            if (data != null) {
                return true;
            } else {
                // The message includes the typed number. Returning false tells the caller not to
                // print and leaves data null.
                CommonUI.showMessage(this, WareHouseUtil.getString("ShipperPrintSettingPane.Shipperdoesnotexist", 
                        txtShipperNumber.getText()));
                return false;
            }  
        }
    }

    /**
     * The locale comes from the language picker, which the constructor set from the record's
     * language code.
     */
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle() {
        return BB2Translator.getString("ShipperPrintSettingPane.ShipperPrint");
    }
}
