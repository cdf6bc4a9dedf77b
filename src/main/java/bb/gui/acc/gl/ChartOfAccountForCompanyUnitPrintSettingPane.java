/*
 * Settings pane shown before printing the company-unit chart of accounts. It offers a language
 * choice that starts at the client's locale and supplies the print locale, and it registers a
 * yes/no spare-part option with the base pane. Each ChartOfAccountForCompanyUnitUI builds one on
 * demand and passes itself in as parent.
 */
package bb.gui.acc.gl;

import bb.gui.ClientContext;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.util.Locale;

import javax.swing.JLabel;

public class ChartOfAccountForCompanyUnitPrintSettingPane extends PrintSettingPane {

	TableLayout layout = new TableLayout();
	JLabel lbLanguage = new JLabel(
			EngineeringUtil.getString("BomActionManager.Language"));
	LanguageComboBox cbLanguage = new LanguageComboBox();
	JLabel lbPrintSparePart = new JLabel(
			EngineeringUtil.getString("BomPrintSettingPane.PrintSparePart"));
	YesNoComboBox cbPrintSparePart = new YesNoComboBox();
	ChartOfAccountForCompanyUnitUI parent;

	public ChartOfAccountForCompanyUnitPrintSettingPane(
			ChartOfAccountForCompanyUnitUI parent) {
		// Passes true to the base PrintSettingPane; what that flag controls is decided in that
		// class.
		super(true);
		this.parent = parent;

		init();
		cbLanguage.setSelectedLocal(ClientContext.getLocale());
		// The spare-part combo is registered with the base pane under the key PRINT_SPAREPART;
		// init does not place it in this pane's own layout.
		addPrintOption("PRINT_SPAREPART", cbPrintSparePart);
	}

	@Override
	protected String getID() {

		return "ID";
	}

	private void init() {
		this.setLayout(layout);
		add(lbLanguage);
		add(cbLanguage);

	}

	/**
	 * Returns the selected item's text form, while getSelectedLocale returns the combo's locale
	 * object.
	 */
	public String getLanguage() {
		return cbLanguage.getSelectedItem().toString();
	}

	@Override
	public String getPrintFileName() {

		return "FileName";
	}

	/**
	 * There is nothing to validate on this pane, so the check always passes.
	 */
	@Override
	public boolean checkInputAndGetData() throws Exception {

		return true;
	}

	@Override
	public Locale getSelectedLocale() {
		return cbLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return EngineeringUtil.getString("BomActionManager.BillofMaterialPrint");
	}
}
