/*
 * Print setting pane for the audit report. It lets the user pick a report language and hands the
 * parent window's full results list over as the print data.
 */
package bb.gui.pur.mrp;

import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

/**
 * print setting UI for the audit report
 * 
 */
public class AuditOnDemandPrintSettingPane extends PrintSettingPane
{
	TableLayout layout = new TableLayout();

	JLabel lbLanguage = new JLabel();

	LanguageComboBox txtLanguage = new LanguageComboBox();

	AuditOnDemandUI parent;

	public AuditOnDemandPrintSettingPane(AuditOnDemandUI parent)
	{
		super(true);
		this.parent = parent;
		init();
	}

	private void init()
	{
		lbLanguage.setText(PurchasingUtil.getString("AuditOnDemandPrintSettingPane.Language"));
		this.setLayout(layout);
		this.add(lbLanguage);
		this.add(txtLanguage);
	}

	public boolean checkInputAndGetData() throws Exception
	{
		ClientUtil.trimWindowTextFields(this);
		// The data is the parent's whole results list, not the table selection. It is null if the
		// first server query has not yet returned.
		data = parent.results;
		return true;
	}

	public String getPrintFileName()
	{
		// Fixed base name for the printed file, the same as the Excel sheet name.
		return "Audit_Report";
	}

	public Locale getSelectedLocale()
	{
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle()
	{
		return PurchasingUtil.getString("AuditOnDemandPrintSettingPane.ReportPrint");
	}
}
