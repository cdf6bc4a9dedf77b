/*
 * Provides the Swing panel where the user chooses which RTV shipper to print, the print language
 * and the print options. Its combo boxes are package-private and read directly by
 * RTVShipperPrintGenerator. The constructor lays out the controls, then fills in the shipper
 * number and language from the parent's value object. checkInputAndGetData sets the inherited data
 * field, either to the parent's object when the number is unchanged or to a shipper fetched from
 * the server, and the generator later reads that field.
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

public class RTVShipperPrintSettingPane extends PrintSettingPane {
    TableLayout layout = new TableLayout();
    
    JLabel lbShipperNumber = new JLabel();
    JLabel lbLanguage = new JLabel();
    JLabel lbPrintMFG = new JLabel();
    //default to print MPN.
    JCheckBox lbPrintMPN = new JCheckBox("", true); //$NON-NLS-1$
    JLabel lbAcknowledgmentRequired = new JLabel();
    JLabel lbCertificateRequired = new JLabel();
    JLabel lbSOCost = new JLabel();
    JLabel lbPrintComments = new JLabel();
    JLabel lbPrintPrivateNotes = new JLabel();
    JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
    
    JTextField txtShipperNumber = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    /**
     * Takes the MPN checkbox as an argument. The checkbox sits with the MFG label in mfgPane, next
     * to this combo.
     */
    PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false,lbPrintMPN);
    YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
    YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
    YesNoComboBox txtSOCost = new YesNoComboBox(false);
    /**
     * The only yes/no box built with the no-argument constructor; the others pass false, so its
     * default selection is whatever YesNoComboBox chooses.
     */
    YesNoComboBox txtPrintComments = new YesNoComboBox();
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);

    RTVShipperDetailUI parent;
    
    /**
     * parent.vo must be non-null, because its number and language are read here right after
     * layout.
     */
    public RTVShipperPrintSettingPane(RTVShipperDetailUI parent) {
        super(true);
        this.parent=parent;
        init();
        txtShipperNumber.setText(parent.vo.getRtvShipperNumber());
        txtLanguage.setSelectedCode(parent.vo.getLanguage());
    }
    
    private void init() {
        this.setLayout(layout);
        lbShipperNumber.setText(BB2Translator.getString("ShipperPrintSettingPane.ShipperNumber")); //$NON-NLS-1$
        lbLanguage.setText(BB2Translator.getString("ShipperPrintSettingPane.Language")); //$NON-NLS-1$
        lbPrintMFG.setText(BB2Translator.getString("ShipperPrintSettingPane.PrintMFG")); //$NON-NLS-1$
        lbPrintMPN.setText(BB2Translator.getString("ShipperPrintSettingPane.AndMPN")); //$NON-NLS-1$
        lbAcknowledgmentRequired.setText(BB2Translator.getString("ShipperPrintSettingPane.AcknowledgmentRequired")); //$NON-NLS-1$
        lbCertificateRequired.setText(BB2Translator.getString("ShipperPrintSettingPane.CertificateofConformanceRequired")); //$NON-NLS-1$
        lbSOCost.setText(BB2Translator.getString("ShipperPrintSettingPane.PrintSOPrice")); //$NON-NLS-1$
        lbPrintComments.setText(BB2Translator.getString("ShipperPrintSettingPane.PrintComments")); //$NON-NLS-1$
        lbPrintPrivateNotes.setText(BB2Translator.getString("ShipperPrintSettingPane.PrintPrivateNotes")); //$NON-NLS-1$
    
        // Controls are added in label/control pairs. mfgPane takes the label position for the MFG
        // combo and holds both its label and the MPN checkbox.
        this.add(lbShipperNumber);
        this.add(txtShipperNumber);
        this.add(lbLanguage);
        this.add(txtLanguage);
        this.add(mfgPane);
        mfgPane.add(lbPrintMFG);
        mfgPane.add(lbPrintMPN);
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

    @Override
    public String getPrintFileName() {
        // The file name is the shipper number exactly as typed in the field.
        return txtShipperNumber.getText();
    }

    @Override
    public boolean checkInputAndGetData() throws Exception {
        // Trims the text fields first, so both the comparison and the server lookup use the
        // trimmed shipper number.
        ClientUtil.trimWindowTextFields(this);
        // A number equal to the parent's, ignoring case, reuses the parent's object without a
        // server call.
        if (parent.vo.getRtvShipperNumber().equalsIgnoreCase(txtShipperNumber.getText())) {
            data = parent.vo;
            return true;
        }
        data = WarehouseServerActionManager.getInstance().getRtvShipperById(txtShipperNumber.getText());
        // A null result from the server means no such shipper: a message is shown and false is
        // returned, and data stays null.
        if (data != null)
            return true;
        CommonUI.showMessage(this, WareHouseUtil.getString("ShipperPrintSettingPane.Shipperdoesnotexist",
                txtShipperNumber.getText()));
        return false;
    }

    @Override
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    @Override
    public String getPrintDialogTitle() {
        return BB2Translator.getString("ShipperPrintSettingPane.ShipperPrint"); //$NON-NLS-1$
    }
}
