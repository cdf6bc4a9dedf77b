/*
 * Builds a print-options panel for a non-conformance report: report number, language, a GL check
 * box and a yes/no choice for private notes. The constructor pre-fills the number from the report
 * open in the parent NcrUI. checkInputAndGetData turns the typed number into a report object in
 * the inherited data field, and reuses the parent's report when the number is unchanged.
 */
package bb.gui.quality.ncr;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class NCRPrintSettingPane extends PrintSettingPane {
	JTextField txtNcrNumber = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	JCheckBox cbPrintGL = new JCheckBox(QualityUtil.getString("NCRPrintSettingPane.PrintGL"));
	YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(true);
	NcrUI parent = null;

	/**
	 * init must run before the fields are filled. The parent's vo is read directly, so neither the
	 * parent nor its report may be null.
	 */
	public NCRPrintSettingPane(NcrUI parent) {
		this.parent = parent;
		init();
		txtNcrNumber.setText(parent.vo.getNcrNumber());
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	private void init() {
		setLayout(new TableLayout());
		add(new JLabel(QualityUtil.getString("NcrUI.NcrStatement")));
		add(txtNcrNumber);
		add(new JLabel(QualityUtil.getString("NcrUI.Language")));
		add(txtLanguage);
		add(new JLabel(" "));
		add(cbPrintGL);
		
		JLabel lbPrintPrivateNotes = new JLabel(QualityUtil.getString("NcrUI.PrintPrivateNotes"));
		add(lbPrintPrivateNotes);
		add(txtPrintPrivateNotes);
	}

	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);

		// A case-insensitive match against the open report skips the server lookup. Typing "n-1"
		// while the parent holds "N-1" reuses parent.vo as it is.
		if (parent.vo.getNcrNumber().equalsIgnoreCase(txtNcrNumber.getText())) {
			data = parent.vo;
			return true;
		}
		// Otherwise the server is asked. A null result means no report has that number, so the
		// user sees a message naming it and false is returned.
		data = QualityServerActionManager.getInstance().findNcrById(txtNcrNumber.getText());
		if (data != null)
			return true;

		CommonUI.showMessage(this, QualityUtil.getString("NCRPrintSettingPane.NCRStatementnotexist", txtNcrNumber.getText()));

		return false;
	}

	/**
	 * The report number also serves as the print file name.
	 */
	public String getPrintFileName() {
		return txtNcrNumber.getText();
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return QualityUtil.getString("NCRPrintSettingPane.NcrPrint");
	}
}
