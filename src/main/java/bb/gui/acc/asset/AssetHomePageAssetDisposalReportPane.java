/*
 * Criteria form for the asset-disposals report, built like the additions report: asset number,
 * type, department, location and a from/to date range, with the From date preset to the first day
 * of the current year. Its button opens a report list that sends these six criteria to the
 * server's disposal count, paged find and sum calls. Each getter reads its value again on every
 * call.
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

public class AssetHomePageAssetDisposalReportPane extends HomePageMultiRowSearchPane
{
	public AssetHomePageAssetDisposalReportPane()
	{
		// Position ties each label to its component and to the getValue index used below, from 0
		// for the asset picker to 5 for the To date.
		super(
				new String[] { 
						AccountingUtil.getString("AssetHomePageAssetDisposalReportPane.AssetNumber"),
						AccountingUtil.getString("AssetUI.AssetType"), 
						AccountingUtil.getString("AssetUI.Department"),
						AccountingUtil.getString("AssetUI.Location"),
						AccountingUtil.getString("AssetHomePageAssetDisposalReportPane.From"), 
						AccountingUtil.getString("AssetHomePageAssetDisposalReportPane.To") },
				new JComponent[] {
				new AssetBrowserPickPane(),
				new JTextField(),
				new JTextField(),
				new JTextField(),
				new JDatePicker(),
				new JDatePicker() },
				AccountingUtil.getString("AssetHomePageAssetDisposalReportPane.ButtonTitle"));

		((JDatePicker)this.getInputComponent(4)).setSelectedDate(BB2Util.getCurrentYearFirstDate());

	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		AssetAddOrDisposalsReportListUI ui = new AssetAddOrDisposalsReportListUI()
		{

			// The string criteria call toString on the row value, so none of the first four values
			// may be null.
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

			// The two date-picker values are passed on as java.util.Date through a plain cast.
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
				return AccountingServerActionManager.getInstance().getAssetDisposalsCount(getAssetNumber(), getAssetType(), getDepartment(), getLocate(), getFromDate(), getToDate());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().findAssetDisposals(getAssetNumber(), getAssetType(), getDepartment(), getLocate(), getFromDate(), getToDate(), firstIndex, maxLength);
			}

			// The info-pane summary is requested with the same criteria as the count and the list,
			// without paging.
			@Override
			public Object getInfoPaneData() throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().getAssetDisposalsSum(getAssetNumber(), getAssetType(), getDepartment(), getLocate(), getFromDate(), getToDate());
			}

			@Override
			public String getHeaderTitle()
			{
				return AccountingUtil.getString("AssetHomePageAssetDisposalReportPane.ButtonTitle");
			}
		};
		return ui;
	}
}
