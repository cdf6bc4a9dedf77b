/*
 * Collects print settings for a transfer order: an order number prefilled from the detail screen,
 * a language, and three choices about completed items, comments and private notes.
 * checkInputAndGetData resolves the order to print and stores it as the pane's data.
 * TransferOrderPrintGenerator reads that data together with the package-visible option fields. The
 * base PrintSettingPane gets the selected language's locale, the order number as the file name and
 * a fixed dialog title.
 */
package bb.gui.ware.inventory.transferorder;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PrintCompletedItemsComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class TransferOrderPrintSettingPane extends PrintSettingPane {
	JTextField txtTransferNumber = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	PrintCompletedItemsComboBox txtPrintCompletedItems = new PrintCompletedItemsComboBox();
	YesNoComboBox txtPrintComments = new YesNoComboBox(false);
	YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
	TransferOrderDetailUI parent;

	public TransferOrderPrintSettingPane(TransferOrderDetailUI parentUI) {
		super(true);
		this.parent = parentUI;
		// init runs first, so the fields are laid out before they are filled from the detail
		// screen's order.
		init();
		txtTransferNumber.setText(parentUI.vo.getTransferOrderNumber());
		txtLanguage.setSelectedCode(parentUI.vo.getLanguage());
	}

	private void init() {
		setLayout(new TableLayout());

		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber")));
		add(txtTransferNumber);
		add(new JLabel(WareHouseUtil.getString("OnLoanPrintSettingPane.Language")));
		add(txtLanguage);
		add(new JLabel(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintCompletedItems")));
		add(txtPrintCompletedItems);
		add(new JLabel(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintComments")));
		add(txtPrintComments);
		add(new JLabel(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintPrivateNotes")));
		add(txtPrintPrivateNotes);

	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		// Trimming first keeps surrounding spaces in the typed number from defeating the match
		// below.
		ClientUtil.trimWindowTextFields(this);
		// A number equal to the open order's, ignoring case, reuses that in-memory order without a
		// server call. Any other number is looked up by key, and a null result shows the no-data
		// message and returns false.
		if (parent.vo.getTransferOrderNumber().equalsIgnoreCase(txtTransferNumber.getText())) {
			this.data = parent.vo;
			return true;
		}
		data = WarehouseServerActionManager.getInstance().getTransferOrderByPk(txtTransferNumber.getText());
		if (data != null) {
			return true;
		}
		CommonUI.showNoData(this);
		return false;
	}

	@Override
	public String getPrintFileName() {
		return this.txtTransferNumber.getText();
	}

	@Override
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("TransferOrderPrintSettingPane.2PrintTransferOrder");
	}
}
