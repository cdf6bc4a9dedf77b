/*
 * Print options for a role: a single language chooser, no input checks, and a print file named
 * after the role id.
 */
package bb.gui.security.role;

import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class RoleUIPrintSettingPane extends PrintSettingPane {

	LanguageComboBox txtLanguage = new LanguageComboBox();

	/**
	 * The owning detail window, read for its current role when the file name is built.
	 */
	RoleUI parent = null;

	public RoleUIPrintSettingPane(RoleUI parent) {
		super(true, true, true);
		this.parent = parent;
		setLayout(new TableLayout());
		add(new JLabel(SalesUtil.getString("SalesOrderUI.Language")));
		add(txtLanguage);
	}

	public boolean checkInputAndGetData() throws Exception {
		return true;
	}

	public String getPrintDialogTitle() {
		return SalesUtil.getString("SalesOrderUI.PrintRole");
	}

	public String getPrintFileName() {
		// Reads the window's vo field directly, so the window must already show a role.
		return parent.vo.getRoleId();
	}

	/**
	 * The locale picked in the language combo box.
	 */
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

}
