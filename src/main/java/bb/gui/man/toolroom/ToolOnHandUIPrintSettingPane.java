/*
 * Supplies the print dialog for the tool on-hand screen: one language chooser whose locale is
 * returned by getSelectedLocale, plus fixed strings for the print file name and the dialog title.
 */
package bb.gui.man.toolroom;

import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class ToolOnHandUIPrintSettingPane extends PrintSettingPane {

	TableLayout layout = new TableLayout();
	JLabel lbLanguage = new JLabel();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	ToolOnHandUI parent;

	public ToolOnHandUIPrintSettingPane(ToolOnHandUI parent) {
		super(true);
		this.parent = parent;
		init();
	}

	private void init() {
		lbLanguage.setText(PurchasingUtil.getString("AuditOnDemandPrintSettingPane.Language"));
		setLayout(layout);
		add(lbLanguage);
		add(txtLanguage);
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		// The print data is whatever the parent's vo field holds when the check runs, and the
		// check always returns true, so printing is never blocked here.
		data = parent.vo;
		return true;
	}

	@Override
	public String getPrintFileName() {
		return EngineeringUtil.getString("PartOnHandUI.OnHand");
	}

	@Override
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return ManufacturingUtil.getString("ToolOnHandUIPrintSettingPane.ToolOnHandPrintSetting");
	}

}
