/*
 * Print options pane for a customer contract price: the user enters a contract number, prefilled
 * from the owning ContractPriceUI, and picks a language. checkInputAndGetData resolves that number
 * to a ContractPriceVO and stores it as the pane's data, which ContractPricePrintGenerator then
 * reads. The typed number also names the output file.
 */
package bb.gui.sales.ccp;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class ContractPricePrintSettingPane
		extends PrintSettingPane {

	JLabel lbContractNumber = new JLabel(SalesUtil
			.getString("ContractPricePrintSettingPane.ContractNumber"));

	JTextField txtContractNumber = new JTextField();

	JLabel lbLanguage = new JLabel(SalesUtil.getString(
			"ContractPricePrintSettingPane.Language"));

	LanguageComboBox txtLanguage = new LanguageComboBox();

	ContractPriceUI parent;

	public ContractPricePrintSettingPane(ContractPriceUI parent) {
		super(true);
		this.parent = parent;
		try {
			init();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after init and needs parent.vo to be set.
		txtContractNumber.setText(parent.vo.getContractNumber());
	}

	private void init() {
		setLayout(new TableLayout());
		add(lbContractNumber, null);
		add(txtContractNumber, null);
		add(lbLanguage, null);
		add(txtLanguage, null);
	}

	public boolean checkInputAndGetData() throws Exception {
		// Trimming first means surrounding spaces do not affect the comparison, the lookup or the
		// file name.
		ClientUtil.trimWindowTextFields(this);
		// A case-insensitive match with the open contract reuses parent.vo without a server call.
		if(parent.vo.getContractNumber().equalsIgnoreCase(txtContractNumber.getText())) {
			data = parent.vo;
			return true;
		}
		// Any other number is looked up on the server. When none is found, a message is shown and
		// false is returned.
		data = SalesServerActionManager.getInstance().getContractPriceById(txtContractNumber.getText());
		if(data!=null)
			return true;
		else
			CommonUI.showMessage(this, SalesUtil.getString(
				"ContractPricePrintSettingPane.CustomerContractPrice") + txtContractNumber.getText() + " does not exist.");
		return false;
	}

	public String getPrintDialogTitle() {
		return SalesUtil.getString(
				"ContractPricePrintSettingPane.CustomerContractPrice");
	}

	public String getPrintFileName() {
		return txtContractNumber.getText();
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

}
