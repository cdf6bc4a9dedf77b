/*
 * Criteria form for the asset-additions report, filtering by asset number, asset type, department,
 * location and a from/to date range. Its button builds a report list whose count, paged find and
 * summary calls all send the same six criteria to the accounting server. Each criterion is read
 * through getValue on every call rather than captured once.
 */
package bb.gui.acc.asset;

import bb.common.BB2Util;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AssetBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class AssetHomePageAssetAdditionReportPane extends HomePageMultiRowSearchPane
{
	public AssetHomePageAssetAdditionReportPane()
	{
		// Labels and components pair up by position. The private getters in the result list read
		// values by these same zero-based indices, so reordering rows means updating them too.
		super(
				new String[] { 
						AccountingUtil.getString("AssetHomePageAssetAdditionReportPane.AssetNumber"),
						AccountingUtil.getString("AssetUI.AssetType"),
						AccountingUtil.getString("AssetUI.Department"),
						AccountingUtil.getString("AssetUI.Location"),
						AccountingUtil.getString("AssetHomePageAssetAdditionReportPane.From"),
						AccountingUtil.getString("AssetHomePageAssetAdditionReportPane.To") },
						new JComponent[] {
				new AssetBrowserPickPane(), 
				new JTextField(),
				new JTextField(), 
				new JTextField(), 
				new JDatePicker(), 
				new JDatePicker() },
				AccountingUtil.getString("AssetHomePageAssetAdditionReportPane.ButtonTitle"));

		((JDatePicker)this.getInputComponent(4)).setSelectedDate(BB2Util.getCurrentYearFirstDate());
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		AssetAddOrDisposalsReportListUI ui = new AssetAddOrDisposalsReportListUI()
		{

			// The four text criteria are converted with toString, so each value must be non-null
			// for the server calls to proceed.
			private String getAssetNumber()
			{
				return this.getValue(0).toString();
			}

			private String getAssetType()
			{
				return this.getValue(1).toString();
			}

			private String getDepartment()
			{
				return this.getValue(2).toString();
			}

			private String getLocate()
			{
				return this.getValue(3).toString();
			}

			// The date criteria are cast directly. Index 4 is the From picker, which the
			// constructor presets to the first day of the current year, and index 5 is the To
			// picker.
			private Date getFromDate()
			{
				return (Date) this.getValue(4);
			}

			private Date getToDate()
			{
				return (Date) this.getValue(5);
			}

			@Override
			public int getTotalCount() throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().getAssetAdditionsCount(getAssetNumber(), getAssetType(), getDepartment(), getLocate(), getFromDate(), getToDate());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().findAssetAdditions(getAssetNumber(), getAssetType(), getDepartment(), getLocate(), getFromDate(), getToDate(), firstIndex, maxLength);
			}

			// Data for the info pane is queried with the same six criteria as the count and the
			// rows, but with no paging arguments.
			@Override
			public Object getInfoPaneData() throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().getAssetAdditionsSum(getAssetNumber(), getAssetType(), getDepartment(), getLocate(), getFromDate(), getToDate());
			}

			@Override
			public String getHeaderTitle()
			{
				return AccountingUtil.getString("AssetHomePageAssetAdditionReportPane.ButtonTitle");
			}
		};
		return ui;
	}
}
