/*
 * Builds the print-settings form for a swap order: the swap number, language, completed items,
 * comments and private notes. The fields are package-visible because SwapOrderPrintGenerator reads
 * the combo boxes directly when it prints. checkInputAndGetData picks the order to print. If the
 * number was left unchanged, the detail window's loaded order is used; otherwise the order is
 * fetched from the server by the typed number.
 */
package bb.gui.pur.swap;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.PrintCompletedItemsComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class SwapOrderPrintSettingPane extends PrintSettingPane{

	/**
	 * These fields have no access modifier so the print generator in this package can read the
	 * user's choices.
	 */
	JTextField txtSwapNumber = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	PrintCompletedItemsComboBox txtPrintCompletedItems = new PrintCompletedItemsComboBox();
	/**
	 * The comments and private-notes choices are created with false.
	 */
	YesNoComboBox txtPrintComments = new YesNoComboBox(false);
	YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);

	private SwapOrderUI parent = null;
	
	public SwapOrderPrintSettingPane(SwapOrderUI parent){
		super(true);
		this.parent = parent;
		init();
		// Prefilled after init from the detail window's order, so the parent's vo must be set
		// before this pane is built.
		txtSwapNumber.setText(parent.vo.getSwapOrderNumber());
		txtLanguage.setSelectedCode(parent.vo.getLanguage());
	}

	/**
	 * TableLayout places the components in add order, one label before each input.
	 */
	private void init(){
		setLayout(new TableLayout());
		add(new JLabel(PurchasingUtil.getString("SwapOrderGeneralPane.SwoNumber")));
		add(txtSwapNumber);
		add(new JLabel(WareHouseUtil.getString("OnLoanPrintSettingPane.Language")));
		add(txtLanguage);
		add(new JLabel(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintCompletedItems")));
		add(txtPrintCompletedItems);
		add(new JLabel(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintComments")));
		add(txtPrintComments);
		add(new JLabel(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintPrivateNotes")));
		add(txtPrintPrivateNotes);
	}

	/**
	 * Text fields are trimmed first, so " SW1 " matches "SW1". A case-insensitive match reuses the
	 * loaded order without a server call. A different number is looked up on the server, and a
	 * null result shows a no-data message and returns false so printing stops.
	 */
	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		if(this.parent.vo.getSwapOrderNumber().equalsIgnoreCase(txtSwapNumber.getText())) {
			this.data = this.parent.vo;
		}else {
			data = PurchasingServerActionManager.getInstance().getSwapOrderVOBySwapNumber(txtSwapNumber.getText());
			if (data != null) {
				return true;
			}else {
				CommonUI.showNoData(this);
				return false;
			}
		}
		return true;
	}

	public String getPrintDialogTitle() {
  		return PurchasingUtil.getString("SwapOrderPrintSettingPane.2PrintSwapOrder");
	}

	public String getPrintFileName() {
		// The printed file is named after the swap number as typed, not after the loaded order's
		// number.
		return txtSwapNumber.getText();
	}
	
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}
}
