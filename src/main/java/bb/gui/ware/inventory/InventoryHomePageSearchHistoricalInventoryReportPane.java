/*
 * Builds a home-page search pane for the historical inventory report, with part number, part type,
 * a required start date and an optional end date, and returns a list UI that reads those inputs
 * back by position. checkInput rejects missing or out-of-order dates. getTotalCount and
 * queryFromServer send the same four filters to WarehouseServerActionManager, so the count and the
 * pages describe the same rows.
 */
package bb.gui.ware.inventory;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HistoricalInventoryDateBrowsePane;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class InventoryHomePageSearchHistoricalInventoryReportPane extends
		HomePageMultiRowSearchPane {

	public InventoryHomePageSearchHistoricalInventoryReportPane() {
		// Labels and components pair by array position, and that position is the index getValue
		// uses below: 0 part number, 1 part type, 2 start date, 3 end date. Only the start-date
		// label goes through getRequisiteLabelString, which matches the null check in checkInput.
		super(new String[] {
				WareHouseUtil
						.getString("InventoryHomePageHistoryInventorySearchPane.PartNumber"),
				WareHouseUtil
						.getString("InventoryHomePageSearchAuditAllOnHandPane.PartType"),
				ClientUtil.getRequisiteLabelString(WareHouseUtil.  getString("InventoryHomePageHistoryInventorySearchPane.DateFrom")),
								WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.To"), }, 
				new JComponent[] { new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(),
						new HistoricalInventoryDateBrowsePane(false),
						new HistoricalInventoryDateBrowsePane() },
						WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.2Seachmonthlyinventoryreport"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		InventoryReportListUI ui = new InventoryReportListUI() {

			public String getPartNumber() {
				return (String) this.getValue(0);
			}

			public String getPartType() {
				return (String) this.getValue(1);
			}

			public Date getDateFrom() {
				return (Date) this.getValue(2);
			}

			public Date getDateTO() {
				return (Date) this.getValue(3);
			}

			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getInventoryReportListCount(getPartNumber(),
								getPartType(), getDateFrom(), getDateTO());
			}

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findInventoryReportList(getPartNumber(),
								getPartType(), getDateFrom(), getDateTO(),
								firstIndex, maxLength);
			}

			public boolean checkInput() throws ServerActionException {
				Date dateNow = new Date(System.currentTimeMillis());
				Date dateFrom = getDateFrom();
				Date dateTo = getDateTO();

				// A missing start date shows the required-input prompt with no parent component
				// and returns false.
				if (dateFrom == null) {
					CommonUI
							.showInputRequied(
									null,
									WareHouseUtil
											.getString("InventoryHomePageHistoryInventorySearchPane.DateFrom"));
					return false;
				}

				// The start date must lie strictly before the instant captured above, so a start
				// of tomorrow falls to the else branch. The end date may be null, but when given
				// it may not precede the start: from 10 March to 1 March is rejected, while equal
				// dates pass because before is strict.
				if (!dateFrom.after(dateNow) && !dateFrom.equals(dateNow)) {
					if (dateTo != null) {
						if (dateTo.before(dateFrom)) {
							CommonUI
									.showMessage(
											this,
											WareHouseUtil
													.getString("InventoryHomePageSearchHistoricalInventoryReportPane.DateToShouldAfterDateFrom"));
							return false;
						}
					}
				} else {
					CommonUI
							.showMessage(
									this,
									WareHouseUtil
											.getString("InventoryHomePageSearchHistoricalInventoryReportPane.DateFromonlycanbeforenow"));
					return false;
				}
				return true;
			}

		};
		return ui;
	}
}
