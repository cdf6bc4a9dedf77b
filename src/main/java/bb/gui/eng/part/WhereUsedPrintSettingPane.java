/*
 * Print-settings panel for where-used output that offers a language chooser. It supplies the
 * parent UI's result as the print data and takes the dialog title and file name from that parent.
 * checkInputAndGetData trims the text fields and returns true, so it never blocks printing.
 */
package bb.gui.eng.part;

import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class WhereUsedPrintSettingPane extends PrintSettingPane {
	TableLayout layout = new TableLayout();

	JLabel lbLanguage = new JLabel();

	LanguageComboBox txtLanguage = new LanguageComboBox();

	PartWhereUsedUI parent;

	public WhereUsedPrintSettingPane(PartWhereUsedUI parent) {
		super(true);
		this.parent = parent;
		init();
	}

	private void init() {
		lbLanguage.setText(PurchasingUtil
				.getString("AuditOnDemandPrintSettingPane.Language"));
		setLayout(layout);
		add(lbLanguage);
		add(txtLanguage);
	}

	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		// Hands the parent's current result to the inherited data field for the print step.
		data = parent.vo;
		return true;
	}

	public String getPrintDialogTitle() {
		// A parent of the PartAllWhereUsedUI subtype gets its own title key. Every other parent
		// gets the plain where-used key.
		if (parent instanceof PartAllWhereUsedUI)
			return EngineeringUtil
					.getString("PartWhereUsedUI.PartAllWhereUsedPrintSetting");
		else
			return EngineeringUtil
					.getString("PartWhereUsedUI.PartWhereUsedPrintSetting");
	}

	public String getPrintFileName() {
		return parent.getVo().getPartBasicInfo().getPartPk().getPartNumber();
	}

	/**
	 * The language chosen in the combo is exposed as a Locale for the printing code to use.
	 */
	public Locale getSelectedLocale() {
	    return txtLanguage.getSelectedLocale();
	}
}
