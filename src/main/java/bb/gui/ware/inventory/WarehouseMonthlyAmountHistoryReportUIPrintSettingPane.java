/*
 * Print options for the monthly amount history report: there are no input fields, so validation
 * always passes; it fixes the output file name, uses the client's current locale and reuses the
 * report window's title for the dialog.
 */
package bb.gui.ware.inventory;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

public class WarehouseMonthlyAmountHistoryReportUIPrintSettingPane extends PrintSettingPane
{
	TableLayout layout = new TableLayout();
	WarehouseMonthlyAmountHistoryReportUI parent = null;

	public WarehouseMonthlyAmountHistoryReportUIPrintSettingPane(WarehouseMonthlyAmountHistoryReportUI parent)
	{
		super(true, true, true);
		this.parent = parent;
		try
		{
			// Errors while laying out the pane are shown to the user rather than thrown out of the
			// constructor.
			jinit();
		}
		catch (Exception e)
		{
			ClientUtil.showException(e);
		}
	}

	void jinit()
	{
		this.setLayout(layout);
	}

	public boolean checkInputAndGetData() throws Exception
	{
		return true;
	}

	public boolean isNeedPrintXls()
	{
		return true;
	}

	public String getPrintFileName()
	{
		return "inventory_monthly_report"; //$NON-NLS-1$
	}

	public Locale getSelectedLocale()
	{
		return ClientContext.getLocale();
	}

	public String getPrintDialogTitle()
	{
		return WareHouseUtil.getString("WarehouseMonthlyAmountHistoryReportUI.Title"); //$NON-NLS-1$
	}
}
