/*
 * Print settings pane for the AR and AP results report: it offers a language choice and passes the
 * results UI's map on as the print data.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class ARAndAPResultsPrintSettingPane extends PrintSettingPane {
	JLabel lbLanguage = new JLabel(SalesUtil
			.getString("ContractPricePrintSettingPane.Language"));
	LanguageComboBox txtLanguage = new LanguageComboBox();	
	ARAndAPResultsUI parent;
	
	public ARAndAPResultsPrintSettingPane(ARAndAPResultsUI parent) {
		super(true);
		this.parent = parent;
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init(){
		this.setLayout(new TableLayout());
		add(lbLanguage, null);
		add(txtLanguage, null);
	}
	
	/**
	 * Always accepts the input: it trims the pane's text fields and points data at the parent's
	 * own map, not a copy.
	 */
	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		data=this.parent.map;
		return true;
	}
	
	/**
	 * The dialog title and the output file name both come from the same localized key.
	 */
	public String getPrintDialogTitle() {
		return SalesUtil.getString("ARAndAPResultsUI.IDARandAPPrice");
	}
	
	public Locale getSelectedLocale(){
		return txtLanguage.getSelectedLocale();
	}
	
	public String getPrintFileName() {
		return SalesUtil.getString("ARAndAPResultsUI.IDARandAPPrice");
	}
}
