/*
 * Collects the options for printing a swap shipper: the shipper number, a language, and two yes/no
 * choices for printing comments and private notes. The number and language start out with the
 * values from the shipper that the detail UI has loaded. checkInputAndGetData turns the entered
 * number into a shipper record and stores it in the inherited data field. It returns false after
 * showing a no-data notice when no record is found. The print file name is the entered number, and
 * the locale comes from the language box.
 */
package bb.gui.ware.shipping.SwapShipper;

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

public class SwapShipperPrintSettingPane extends PrintSettingPane{
	private JTextField txtShipperNumber = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	YesNoComboBox txtPrintComments = new YesNoComboBox();
	YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
	SwapShipperDetailUI parent = null;

	public SwapShipperPrintSettingPane(SwapShipperDetailUI parent) {
		super(true);
		this.parent = parent;
		init();
		// parent and parent.vo must both be non-null here, because the constructor reads the
		// shipper number and language from that record.
		txtShipperNumber.setText(parent.vo.getSwapShipperNumber());
		txtLanguage.setSelectedCode(parent.vo.getLanguage());
	}

	private void init() {
		this.setLayout(new TableLayout());
		this.add(new JLabel(
				BB2Translator.getString("ShipperPrintSettingPane.ShipperNumber")));
		this.add(txtShipperNumber);
		this.add(new JLabel(
				BB2Translator.getString("ShipperPrintSettingPane.Language")));
		this.add(txtLanguage);

		this.add(new JLabel(
				BB2Translator.getString("ShipperPrintSettingPane.PrintComments")));
		this.add(txtPrintComments);
		this.add(new JLabel(
				BB2Translator.getString("ShipperPrintSettingPane.PrintPrivateNotes")));
		this.add(txtPrintPrivateNotes);
	}

	public boolean checkInputAndGetData() throws Exception {
		// Runs before the number is read, so any change this helper makes to the fields applies to
		// both the comparison and the lookup below.
		ClientUtil.trimWindowTextFields(this);
		// Reuse the shipper already loaded when the number was not changed
		if (parent.vo.getSwapShipperNumber().equalsIgnoreCase(
				txtShipperNumber.getText())) {
			data = parent.vo;
		} else {
			// The server lookup may return null for an unknown number, which the next check
			// handles.
			data = WarehouseServerActionManager.getInstance()
					.getSwapShipperVO(txtShipperNumber.getText());
		}
		// Returning false keeps printing from going ahead with no record.
		if (data == null) {
			CommonUI.showNoData(this);
			return false;
		} else {
			return true;
		}
	}

	public String getPrintFileName() {
		return txtShipperNumber.getText();
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return BB2Translator.getString("ShipperPrintSettingPane.ShipperPrint");
	}
}
