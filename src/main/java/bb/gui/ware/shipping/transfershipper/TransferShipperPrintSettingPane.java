/*
 * Collects print options for a transfer shipper: which shipper number to print, the output
 * language, and whether comments and private notes are included. It starts from the shipper shown
 * in the parent detail view, and the print generator reads its yes/no boxes directly.
 * checkInputAndGetData decides which shipper is printed: the parent's own vo when the typed number
 * matches, otherwise one looked up on the server.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class TransferShipperPrintSettingPane extends PrintSettingPane {

    /**
     * The fields have package access because TransferShipperPrintGenerator reads the two yes/no
     * boxes directly.
     */
    JTextField txtShipperNumber = new JTextField();

    LanguageComboBox txtLanguage = new LanguageComboBox();

    YesNoComboBox txtPrintComments = new YesNoComboBox();

    /**
     * Built with false, unlike the comments box, which uses the no-argument constructor.
     */
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);

    TransferShipperDetailUI parent;

    public TransferShipperPrintSettingPane(TransferShipperDetailUI parent) {
        super(true);
        this.parent = parent;
        // The components are laid out before the initial values are set from the parent's shipper.
        init();
        txtShipperNumber
                .setText(parent.vo.getTransferShipperNumber());
        txtLanguage.setSelectedCode(parent.vo.getLanguage());
    }

    private void init() {
        setLayout(new TableLayout());
        add(new JLabel(
                BB2Translator.getString("ShipperPrintSettingPane.ShipperNumber")));
        add(txtShipperNumber);
        add(new JLabel(
                BB2Translator.getString("ShipperPrintSettingPane.Language")));
        add(txtLanguage);
        add(new JLabel(
                BB2Translator.getString("ShipperPrintSettingPane.PrintComments")));
        add(txtPrintComments);
        add(new JLabel(
                BB2Translator.getString("ShipperPrintSettingPane.PrintPrivateNotes")));
        add(txtPrintPrivateNotes);
    }

    @Override
    public String getPrintFileName() {
        // The file name follows the number typed in the field, not the number of the loaded
        // shipper.
        return txtShipperNumber.getText();
    }

    @Override
    public boolean checkInputAndGetData() throws Exception {
        // Runs before the typed number is read, so any change it makes to the fields is seen by
        // both the comparison and the lookup.
        ClientUtil.trimWindowTextFields(this);
        // The match ignores case, e.g. "ts-10" matches "TS-10", and then the parent's own vo is
        // used with no server call.
        if (parent.vo.getTransferShipperNumber().equalsIgnoreCase(
                txtShipperNumber.getText())) {
            data = parent.vo;
            return true;
        } else {
            data = WarehouseServerActionManager.getInstance()
                    .getTransferShipper(txtShipperNumber.getText());
        }
        // A number the server does not know gives null data, which shows the no-data message and
        // returns false so printing does not go on.
        if (data != null) {
            return true;
        } else {
            CommonUI.showNoData(this);
            return false;
        }
    }

    @Override
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    @Override
    public String getPrintDialogTitle() {
        return BB2Translator.getString("ShipperPrintSettingPane.ShipperPrint");
    }
}
