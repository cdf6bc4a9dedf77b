/*
 * Print-settings pane for the sales part list window, passing the window to the base pane and
 * supplying a localized dialog title.
 */
package bb.gui.sales.so;

import bb.gui.eng.EngineeringUtil;
import bb.gui.print.DefaultPrintSettingPane;

public class SalesPartListPrintSettingPane extends DefaultPrintSettingPane
{
	public SalesPartListPrintSettingPane(SalesPartListUI parent)
	{
		super(parent, true);
	}

	public String getPrintDialogTitle()
	{
		return EngineeringUtil.getString("SalesPartListUI.SalesPartListPrintSetting");
	}
}
