/*
 * Print settings panel for a PO message whose only choice is the output language, preset to the
 * client's locale. The print code reads that choice through getSelectedLocale, and the dialog
 * title and file name come from localized strings.
 */
package bb.gui.pur.po;

import bb.gui.ClientContext;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class POMessagePrintSettingPane extends PrintSettingPane{
	private TableLayout layout = new TableLayout();
	private JLabel lbLanguage = new JLabel(GeneralUtil.getString("General.LanguageSemicolon"));
	private LanguageComboBox cbLanguage = new LanguageComboBox();
	
	private POMessageUI parent=null;
	
	public POMessagePrintSettingPane(POMessageUI ui) {
		super(true);
		parent = ui;
		init();
		// The language is selected after init, so the combo box is already in the panel.
		cbLanguage.setSelectedLocal( ClientContext.getLocale());
	}

	private void init() {
		this.setLayout(layout);
		this.add(lbLanguage);
		this.add(cbLanguage);
	}
	
	@Override
	public boolean checkInputAndGetData() throws Exception{
		return true;
	}

	@Override
	public String getPrintDialogTitle() {	
		return PurchasingUtil.getString("POMessagePrintSettingPane.DialogTitle");
	}

	@Override
	public String getPrintFileName() {
		return PurchasingUtil.getString("POMessageUI.POMessage");
	}

	@Override
	public Locale getSelectedLocale() {
		return cbLanguage.getSelectedLocale();
	}
}
