/*
 * Print settings panel for a BaseReportUI that offers only a language choice. The dialog title and
 * file name come from the report screen, and the locale comes from the combo box.
 */
package bb.gui.acc.multicom;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class BaseReportPrintSettingPane extends PrintSettingPane {

	private LanguageComboBox txtLang = null;

	private BaseReportUI ui = null;

	public BaseReportPrintSettingPane(BaseReportUI ui) {
		super(true);
		setLayout(new BorderLayout());
		this.ui = ui;

		final JPanel centerPane = new JPanel();
		centerPane.setLayout(new TableLayout(5, 10));
		add(centerPane, BorderLayout.CENTER);

		centerPane.add(new JLabel(AccountingUtil
				.getString("BaseReportPrintSettingPane.Language")));
		txtLang = new LanguageComboBox();
		centerPane.add(txtLang);
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		// Nothing entered here needs checking, so the settings are always accepted.
		return true;
	}

	@Override
	public String getPrintDialogTitle() {
		return ui.getTitle();
	}

	@Override
	public String getPrintFileName() {
		return ui.getPrintFileName();
	}

	@Override
	public Locale getSelectedLocale() {
		return txtLang.getSelectedLocale();
	}
}
