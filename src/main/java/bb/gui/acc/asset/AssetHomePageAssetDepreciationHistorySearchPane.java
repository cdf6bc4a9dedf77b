/*
 * Search form for past asset depreciation records. It filters by asset number, depreciation month,
 * department, location, using status, asset type and transaction number. Its button opens a
 * depreciation list whose info-pane sum, total count and paged find calls each send eight criteria
 * to the accounting server: the seven form values plus an amortization expense account that is
 * always an empty string. Before the search runs, checkInput makes the asset-number column
 * sortable.
 */
package bb.gui.acc.asset;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AssetsDepreciationMonthComboBox;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AssetBrowserPickPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class AssetHomePageAssetDepreciationHistorySearchPane extends HomePageMultiRowSearchPane
{
	public AssetHomePageAssetDepreciationHistorySearchPane()
	{
		// The seven rows map to getValue indices 0 through 6; the Row comments count from one.
		super(
				new String[] { AccountingUtil.getString("AssetHomePageAssetDepreciationHistorySearchPane.AssetNumber"), // Row 1
						AccountingUtil.getString("AssetHomePageAssetDepreciationHistorySearchPane.monthYear"), // Row 2
						AccountingUtil.getString("AssetHomePageAssetDepreciationHistorySearchPane.departmentID"), // Row 3
						AccountingUtil.getString("AssetUI.Location"), // Row 4
						AccountingUtil.getString("AssetHomePageAssetDepreciationHistorySearchPane.usingStatus"), // Row 5
						AccountingUtil.getString("AssetHomePageAssetDepreciationHistorySearchPane.assetType"), // Row 6
						AccountingUtil.getString("AssetHomePageAssetDepreciationHistorySearchPane.transactionNumber"), // Row 7
						},
				new JComponent[] {
				new AssetBrowserPickPane(),
				new AssetsDepreciationMonthComboBox(),
				new JTextField(),
				new JTextField(),
				new DepreciationUsingTypeComboBox(),
				new JTextField(),
				new JTextField()
				},
				AccountingUtil.getString("AssetHomePageAssetDepreciationHistorySearchPane.ButtonTitle"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		AssetDepreciateVOListUI ui = new AssetDepreciateVOListUI()
		{
			private String getAssetNumber()
			{
				return (String) this.getValue(0);
			}

			private String getMonthYear()
			{
				return (String) this.getValue(1);
			}

			private String getDepartmentID()
			{
				return (String) this.getValue(2);
			}

			private String getLocate()
			{
				return (String) this.getValue(3);
			}

			private String getUsingStatus()
			{
				return (String) this.getValue(4);
			}
			
			private String getAssetType()
			{
				return (String) this.getValue(5);
			}

			// No form row supplies this criterion, so a constant empty string fills its slot
			// between asset type and transaction number.
			private String getAmortizationExpenseAccount()
			{
				return "";
			}
			
			// This reads index 6, the last row, even though the account slot comes before it in
			// the server argument lists.
			private String getTransactionNumber()
			{
				return (String) this.getValue(6);
			}
			
			// The sum, count and find calls share one argument order; find adds firstIndex and
			// maxLength for paging.
			@Override
			public Object getInfoPaneData() throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().getAssetDepreciatesSum(getAssetNumber(), getMonthYear(), getDepartmentID(), getLocate(), getUsingStatus(), getAssetType(), getAmortizationExpenseAccount(), getTransactionNumber());
			}

			@Override
			public int getTotalCount() throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().getAssetDepreciatesCount(getAssetNumber(), getMonthYear(), getDepartmentID(), getLocate(), getUsingStatus(), getAssetType(), getAmortizationExpenseAccount(), getTransactionNumber());
			}
			
			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().findAssetDepreciates(getAssetNumber(), getMonthYear(), getDepartmentID(), getLocate(), getUsingStatus(), getAssetType(), getAmortizationExpenseAccount(), getTransactionNumber(), firstIndex, maxLength);
			}

			// This runs before the superclass validation. It takes the table returned by
			// super.createTable, marks the bb2.pk.assetNumber column sortable, and maps that
			// column to the sort key asset.pk.assetNumber. It then returns whatever
			// super.checkInput decides.
			@Override
			public boolean checkInput() throws ServerActionException
			{
				// The cast requires createTable to return a HyperElementTable.
				HyperElementTable table = (HyperElementTable) super.createTable();
				table.getColumnByName("bb2.pk.assetNumber").setSortable(true);
				table.getSortByColumn().put(table.getColumnByName("bb2.pk.assetNumber"), "asset.pk.assetNumber");
				return super.checkInput();
			}

			@Override
			public String getHeaderTitle()
			{
				return AccountingUtil.getString("AssetHomePageAssetDepreciationHistorySearchPane.ButtonTitle");
			}
		};
		return ui;
	}
}
