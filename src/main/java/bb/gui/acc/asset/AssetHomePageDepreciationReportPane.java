/*
 * Shows a home-page search form for asset depreciation and opens the matching report in a new tab.
 * The constructor builds seven labelled inputs: fiscal year, asset, asset type, department,
 * location, status and amortization expense account. getSearchResultUI reads these inputs by
 * position and starts a detail thread. The thread's queryFromServer fetches the depreciation rows
 * and packs them, together with the filter values, into report data. Its actionPerformed then
 * shows that data in an AssetDepreciationReportUI tab.
 */
package bb.gui.acc.asset;

import bb.common.AssetDepreciateDetailReport;
import bb.common.FiscalYearSettingsVO;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.FiscalYearComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.AssetBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class AssetHomePageDepreciationReportPane extends HomePageMultiRowSearchPane {

	public AssetHomePageDepreciationReportPane() {
		// The label array and component array are parallel, and getSearchResultUI reads components
		// by these indexes (0 to 6), so reordering either array breaks the casts there; the status
		// combo offers ALL, OPEN, SCRAPPED and CLOSED.
		super(new String[] { AccountingUtil.getString("AssetHomePageDepreciationSearchPane.Year"), AccountingUtil.getString("AssetUI.Asset"), AccountingUtil.getString("AssetUI.AssetType"), AccountingUtil.getString("AssetUI.Department"), AccountingUtil.getString("AssetUI.Location"),GeneralUtil.getString("General.StatusColon"),AccountingUtil.getString("AssetHomePageDepreciationPane.AmortizationExpenseAccount")},new JComponent[] { new FiscalYearComboBox(), new AssetBrowserPickPane(), new JTextField(), new JTextField(), new JTextField(),new GeneralStatusComboBox(new String[]{"ALL","OPEN","SCRAPPED","CLOSED"}),new AccountPickPane() },
				AccountingUtil.getString("AssetHomePageDepreciationSearchPane.ButtonTitle"));
	}

	/**
	 * The search runs on the detail thread, and the report tab is opened from its callback rather
	 * than returned here.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		final FiscalYearComboBox cbYear = (FiscalYearComboBox) getInputComponent(0);
		final FiscalYearSettingsVO year = cbYear.getSelectedFiscalYear();
		final String assetNumber = ((AssetBrowserPickPane) getInputComponent(1)).getText();
		final String assetType = ((JTextField) getInputComponent(2)).getText();
		final String department = ((JTextField) getInputComponent(3)).getText();
		final String location = ((JTextField) getInputComponent(4)).getText();
		// The selected status text, for example "ALL", is passed to the server as it stands.
		final String status = ((GeneralStatusComboBox) getInputComponent(5)).getSelectedItem().toString();
		final String accountNumber = ((AccountPickPane) getInputComponent(6)).getText();

		new AbstractDetailThread(this) {
			public void actionPerformed(Object vo) throws Exception {
				// A null result means there is nothing to display, so no tab is opened.
				if (vo == null) {
					return;
				}

				AssetDepreciationReportUI ui = new AssetDepreciationReportUI();
				// The cast matches the report data object that queryFromServer below builds and
				// returns.
				ui.setVO((AssetDepreciationReportUI.AssetDepreciationReportData) vo);

				AbstractMainUI.getInstance().showTab(ui);
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				// The arguments follow the server method's order: fiscal year, asset, type,
				// department, location, account, then status last, which differs from the form's
				// order.
				Collection<AssetDepreciateDetailReport> data = AccountingServerActionManager.getInstance()
						.findAssetDepreciateDetails(year.getFy(), assetNumber, assetType,
								department, location, accountNumber,status);

				AssetDepreciationReportVO vo = new AssetDepreciationReportVO(year, data);

				// The filter values are stored with the query result so the report UI holds the
				// criteria that produced it.
				AssetDepreciationReportUI.AssetDepreciationReportData reportdata = new AssetDepreciationReportUI.AssetDepreciationReportData();
				reportdata.setVO(vo);
				reportdata.setAccountNumber(accountNumber);
				reportdata.setAssetNumber(assetNumber);
				reportdata.setAssetType(assetType);
				reportdata.setDepartment(department);
				reportdata.setFy(year.getFy());
				reportdata.setLocation(location);
				reportdata.setStatus(status);

				return reportdata;
			}
		}.execute();

		// Returning null tells the caller there is no result UI to show now, since the tab opens
		// from the thread.
		return null;
	}
}
