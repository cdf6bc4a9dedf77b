/*
 * Form for running depreciation for a GL month. It filters by asset number, type, location,
 * department, amortization expense account and using status, and has a show-all checkbox. Its
 * button opens a depreciation posting list that calls initAssetDepreciateCount and then
 * initAssetDepreciate page by page with these criteria, and titles it with the chosen month. The
 * pane uses the add-pane background colour, and the result list gets the update highlight border.
 */
package bb.gui.acc.asset;

import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.AssetBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class AssetHomePageDepreciationPane extends HomePageMultiRowSearchPane
{
	public AssetHomePageDepreciationPane()
	{
		super(
				new String[] { AccountingUtil.getString("AssetHomePageDepreciationPane.Month"),
						AccountingUtil.getString("AssetHomePageDepreciationPane.AssetNumber"),
						AccountingUtil.getString("AssetHomePageDepreciationPane.AssetType"),
						AccountingUtil.getString("AssetHomePageDepreciationPane.Location"),
						AccountingUtil.getString("AssetHomePageDepreciationPane.DepartmentID"),
						AccountingUtil.getString("AssetHomePageDepreciationPane.AmortizationExpenseAccount"),
						AccountingUtil.getString("AssetHomePageDepreciationPane.UsingStatus"),
						AccountingUtil.getString("AssetHomePageDepreciationPane.ShowALl") },
				new JComponent[] { new GLMonthComboBox(),
						new AssetBrowserPickPane(),
						new JTextField(),
						new JTextField(),
						new JTextField(),
						new AccountPickPane(),
						new DepreciationUsingTypeComboBox(),
						new JCheckBox() },
				AccountingUtil.getString("AssetHomePageDepreciationPane.Depreciation"));

		this.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		// The checkbox at index 7 is made non-opaque so the pane's background shows behind it.
		this.getInputComponent(7).setOpaque(false);
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		DepreciationPostListUI ui = new DepreciationPostListUI()
		{

			// Index 0 is the month combo, read as a String. Month comes first here, so these
			// indices differ from the other asset forms.
			private String getMonthYear()
			{
				return (String) this.getValue(0);
			}

			private String getAssetNumber()
			{
				return (String) this.getValue(1);
			}

			private String getAssetType()
			{
				return (String) this.getValue(2);
			}

			private String getLocate()
			{
				return (String) this.getValue(3);
			}

			private String getDepartmentID()
			{
				return (String) this.getValue(4);
			}

			private String getAmortizationExpenseAccount()
			{
				return (String) this.getValue(5);
			}

			private String getUsingStatus()
			{
				return (String) this.getValue(6);
			}

			// Unboxing requires getValue(7) to return a non-null Boolean; a null would throw
			// NullPointerException.
			private boolean isShowAll()
			{
				return (Boolean) this.getValue(7);
			}

			@Override
			public int getTotalCount() throws ServerActionException
			{
				// The count and page calls pass the same eight criteria in the same order; the
				// page call adds firstIndex and maxLength.
				return AccountingServerActionManager.getInstance().initAssetDepreciateCount(getMonthYear(), getAssetNumber(), getAssetType(), getLocate(), getDepartmentID(), getAmortizationExpenseAccount(), getUsingStatus(), isShowAll());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().initAssetDepreciate(getMonthYear(), getAssetNumber(), getAssetType(), getLocate(), getDepartmentID(), getAmortizationExpenseAccount(), getUsingStatus(), isShowAll(), firstIndex, maxLength);
			}

			@Override
			public String getHeaderTitle()
			{
				// The header embeds the month value read when the header is requested.
				return AccountingUtil.getString("DepreciationPreviewUI.Title", getMonthYear());
			}
		};
		ClientUtil.setUpdateHighlightBorder(ui);
		return ui;
	}
}
