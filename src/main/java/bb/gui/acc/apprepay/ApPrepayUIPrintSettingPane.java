/*
 * Holds the print settings for the prepay detail window: a language choice and a yes/no
 * accounting-info choice. It also gives the dialog title, a file name taken from the parent's
 * number field, and the chosen locale.
 */
package bb.gui.acc.apprepay;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.util.Locale;

import javax.swing.JLabel;

public class ApPrepayUIPrintSettingPane extends PrintSettingPane {

	ApPrepayUI parent = null;

	JLabel lbAccountingInfo = new JLabel(
			AccountingUtil.getString("ApPrepayUIPrintSettingPane.AccountingInfo"));
	YesNoComboBox txtAccountingInfo = new YesNoComboBox(false);

	JLabel lbLanguage = new JLabel(
			AccountingUtil.getString("ApPrepayUIPrintSettingPane.Language"));
	LanguageComboBox txtLanguage = new LanguageComboBox();

	public ApPrepayUIPrintSettingPane(
			ApPrepayUI parent) {
		// The parent is kept only to read its number field for the file name.
		this.parent = parent;
		setLayout(new TableLayout());
		add(lbLanguage, null);
		add(txtLanguage, null);
		add(lbAccountingInfo, null);
		add(txtAccountingInfo, null);

	}

	public boolean checkInputAndGetData() throws Exception {
		// Accepts any input; no field is checked before printing.
		return true;
	}

	public String getPrintDialogTitle() {
		return AccountingUtil.getString("ApPrepayUIPrintSettingPane.PrintAPPrepay");
	}

	public String getPrintFileName() {

		// The file name is the prepay number currently shown in the parent window.
		return parent.txtappNumber.getText();
	}

	public Locale getSelectedLocale() {

		return this.txtLanguage.getSelectedLocale();
	}

}
