/*
 * Advanced asset search form with nine criteria rows: asset number, asset type, depreciation type,
 * depreciation status, location, department, amortization expense account, using status and
 * general status. Its button opens an asset list that sends all nine values, in a fixed order, to
 * the server's count and paged find calls. Each fetched page passes through getTotalData.
 */
package bb.gui.acc.asset;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.AssetBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class AssetHomePageAssetBigSearchPane extends HomePageMultiRowSearchPane
{
	public AssetHomePageAssetBigSearchPane()
	{
		// The label and component arrays must keep the same length and order. The Row comments
		// count from one, while the getValue indices in the result list start at zero, so Row 1 is
		// index 0. The last row's combo offers the choices ALL, OPEN, SCRAPPED and CLOSED.
		super(
				new String[] { AccountingUtil.getString("AssetHomePageAssetBigSearchPane.AssetNumber"), // Row 1
						AccountingUtil.getString("AssetHomePageAssetBigSearchPane.AssetType"), // Row 2
						AccountingUtil.getString("AssetHomePageAssetBigSearchPane.DepreciationType"), // Row 3
						AccountingUtil.getString("AssetHomePageAssetBigSearchPane.DepreciationStatus"), // Row 4
						AccountingUtil.getString("AssetHomePageAssetBigSearchPane.Location"), // Row 5
						AccountingUtil.getString("AssetHomePageAssetBigSearchPane.DepartmentID"), // Row 6
						AccountingUtil.getString("AssetHomePageAssetBigSearchPane.AmortizationExpenseAccount"), // Row 7
						AccountingUtil.getString("AssetHomePageAssetBigSearchPane.UsingStatus"),
						GeneralUtil.getString("General.StatusColon")},
				new JComponent[] {
				new AssetBrowserPickPane(),
				new JTextField(),
				new DepreciationTypeComboBox(),
				new DepreciationStatusComboBox(true),
				new JTextField(),
				new JTextField(),
				new AccountPickPane(),
				new DepreciationUsingTypeComboBox(),
				new GeneralStatusComboBox(new String[] { "ALL", "OPEN", "SCRAPPED", "CLOSED" })
				},
				AccountingUtil.getString("AssetHomePageAssetBigSearchPane.ButtonTitle"));

	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		return new AssetListUI()
		{
			@Override
			public String getHeaderTitle()
			{
				return AccountingUtil.getString("AssetHomePageAssetBigSearchPane.ButtonTitle");
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				// The argument order must match the server method's parameter order exactly. Every
				// criterion is a String, so swapping two of them would still compile.
				Collection data = AccountingServerActionManager.getInstance().findAssetsList(getAssetNumber(), getAssetType(), getDepreciationType(), getDepreciationStatus(), getAssetLocation(), getDepartmentID(), getAmortizationExpenseAccount(), getUsingStatus(), getStatus(), firstIndex, maxLength);
				return this.getTotalData(data);
			}

			// Each getter casts its row value to String, so every component in these rows must
			// report a String or null; any other type would throw ClassCastException.
			private String getAssetNumber()
			{
				return (String) this.getValue(0);
			}

			private String getAssetType()
			{
				return (String) this.getValue(1);
			}

			private String getDepreciationType()
			{
				return (String) this.getValue(2);
			}

			private String getDepreciationStatus()
			{
				return (String) this.getValue(3);
			}

			private String getAssetLocation()
			{
				return (String) this.getValue(4);
			}

			private String getDepartmentID()
			{
				return (String) this.getValue(5);
			}

			private String getAmortizationExpenseAccount()
			{
				return (String) this.getValue(6);
			}

			private String getUsingStatus()
			{
				return (String) this.getValue(7);
			}

			private String getStatus()
			{
				return (String) this.getValue(8);
			}

			@Override
			public int getTotalCount() throws ServerActionException
			{
				// The count uses the same nine criteria as queryFromServer, without the paging
				// arguments, so the paging total and the fetched rows describe one result set.
				return AccountingServerActionManager.getInstance().getAssetsCount(getAssetNumber(), getAssetType(), getDepreciationType(), getDepreciationStatus(), getAssetLocation(), getDepartmentID(), getAmortizationExpenseAccount(), getUsingStatus(), getStatus());
			}
		};
	}
}
