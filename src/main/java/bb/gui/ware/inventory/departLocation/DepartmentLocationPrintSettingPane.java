/*
 * Print settings for the department location list, with a language choice whose locale
 * getSelectedLocale returns. checkInputAndGetData fetches every record by asking for rows from 0
 * up to Integer.MAX_VALUE. A null result shows a no-data message and stops printing.
 */
package bb.gui.ware.inventory.departLocation;

import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

import javax.swing.JLabel;

public class DepartmentLocationPrintSettingPane extends PrintSettingPane
{
	LanguageComboBox txtLanguage = new LanguageComboBox();

	public DepartmentLocationPrintSettingPane()
	{
		super(true);
		init();
	}

	private void init()
	{
		setLayout(new TableLayout());
		add(new JLabel(WareHouseUtil.getString("OnLoanPrintSettingPane.Language")));
		add(txtLanguage);
	}

	public boolean checkInputAndGetData() throws Exception
	{
		data = WarehouseServerActionManager.getInstance()
				.findAllDepartmentLocationForBackflushs(0, Integer.MAX_VALUE);
		// Only null stops printing; an empty list still counts as data.
		if (data != null)
			return true;

		CommonUI.showNoData(this);
		return false;
	}

	public String getPrintDialogTitle()
	{
		return WareHouseUtil.getString("DepartmentLocationUI.Title");
	}

	public String getPrintFileName()
	{
		// Fixed base name for the printed file.
		return "DepartmentLocation";
	}

	public Locale getSelectedLocale()
	{
		return txtLanguage.getSelectedLocale();
	}

}
