/*
 * Dialog pane that chooses which vendor contract to print and in which language. It opens with the
 * owning UI's contract number. On confirmation, checkInputAndGetData resolves the typed number to
 * a VendorContractPriceVO and stores it in the inherited data field, which the print generator's
 * constructor reads.
 */
package bb.gui.pur.vcp;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class VendorContractPricePrintSettingPane extends PrintSettingPane{

	JLabel lbContractNumber = new JLabel(SalesUtil.getString("ContractPricePrintSettingPane.ContractNumber"));
	JTextField txtContractNumber = new JTextField();
	
	JLabel lbLanguage = new JLabel(SalesUtil.getString("ContractPricePrintSettingPane.Language"));
	LanguageComboBox txtLanguage = new LanguageComboBox();

	VendorContractPriceUIInterface parent;
	
	/**
	 * Errors from init are only printed. Afterwards the number field is prefilled from
	 * parent.getVo(), so the owner must already hold a contract.
	 */
	public VendorContractPricePrintSettingPane(VendorContractPriceUIInterface parent) {
		super(true);
		this.parent = parent;
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		txtContractNumber.setText(parent.getVo().getContractNumber());
	}
	
	private void init(){
		setLayout(new TableLayout());
		add(lbContractNumber,null);
		add(txtContractNumber,null);
		add(lbLanguage,null);
		add(txtLanguage,null);
	}
	
	@Override
	public boolean checkInputAndGetData() throws Exception {
		// Trimming runs before the comparison, so surrounding spaces in the typed number do not
		// force a server lookup.
		ClientUtil.trimWindowTextFields(this);
		
		// A case-insensitive match with the open contract reuses the in-memory object and skips
		// the server call.
		if(parent.getVo().getContractNumber().equalsIgnoreCase(txtContractNumber.getText())){
			data = parent.getVo();
				
			return true;
		}
		
		data = PurchasingServerActionManager.getInstance().getVendorContractPriceById(txtContractNumber.getText());
		
		if(data != null)
			return true;
		
		// For an unknown number, data is left null, the user sees a message and false is returned.
		CommonUI.showMessage(this, 
				SalesUtil.getString("ContractPricePrintSettingPane.CustomerContractPrice")+ txtContractNumber.getText()+" does not exist.");
		return false;
	}

	@Override
	public String getPrintDialogTitle() {
		return SalesUtil.getString("ContractPricePrintSettingPane.VendorContractPrice");
	}

	@Override
	public String getPrintFileName() {
		// The typed contract number doubles as the output file name.
		return txtContractNumber.getText();
	}

	@Override
	public Locale getSelectedLocale(){
		return txtLanguage.getSelectedLocale();
	}

}
