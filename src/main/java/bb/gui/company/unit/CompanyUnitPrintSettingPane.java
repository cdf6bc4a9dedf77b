/*
 * A print-settings panel for one company unit that offers only a language choice. It supplies the
 * dialog title, a file name built from the unit's ID, and the chosen locale, and it has no input
 * to reject.
 */
package bb.gui.company.unit;

import bb.gui.base.LanguageComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class CompanyUnitPrintSettingPane extends PrintSettingPane {
	private JLabel lbLanguage = new JLabel(CompanySettingsUtil
			.getString("CompanyUnitPrintSettingPane.Language"));
	private LanguageComboBox txtLanguage = new LanguageComboBox();
	private CompanyUnitUI companyUnitUI;

	public CompanyUnitPrintSettingPane(CompanyUnitUI ui) {
		companyUnitUI = ui;
		init();
	}

	private void init() {
		setLayout(new TableLayout());
		add(lbLanguage);
		add(txtLanguage);
	}

	public String getPrintDialogTitle() {
		return CompanySettingsUtil
				.getString("CompanyUnitPrintSettingPane.Title");
	}

	public String getPrintFileName() {
		// For example, a unit with ID "7" gives "company_unit_7".
		return "company_unit_" + companyUnitUI.getVO().getId();
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public boolean checkInputAndGetData() throws Exception {
		// With only a language combo there is nothing to validate.
		return true;
	}

	public CompanyUnitUI getCompanyUnitUI() {
		return companyUnitUI;
	}
}
