/*
 * Search pane for purchase-order totals grouped by project, taking a project, a date range and a
 * status. It offers no date-type choice, so every server call here uses "PO DATE".
 * getSearchResultUI returns an anonymous list view that reads the criteria by index for count and
 * page queries. Its Detail link opens an item list for the clicked project under the same
 * criteria.
 */
package bb.gui.pur.po;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.ProjectComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class TotalAmountInPOForProjectSearchPane extends
		HomePageMultiRowSearchPane {

	public TotalAmountInPOForProjectSearchPane() {
		// Only four criteria, so the indices read below are project 0, from date 1, to date 2 and
		// status 3.
		super(
				new String[] {
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.Project"),
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.FromDate"),
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.ToDate"),
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.Status") },
				new JComponent[] {
						new ProjectComboBox(),// project
						new JDatePicker(
								ClientUtil.getMonthFirstDay()),
						new JDatePicker(),
						new GeneralStatusComboBox(new String[] { "OPEN",
								"CLOSED", "NOT APPROVED", "ALL" }) },
				PurchasingUtil
						.getString("TotalAmountInPOByRefDocSearchPane.2SearchTotalAmountInPOByProject"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		TotalAmountInPOByProjectListUI ui = new TotalAmountInPOByProjectListUI() {

			private String getProject() {
				return (String) getValue(0);
			}

			// Fixed because the pane has no date-type component; the detail queries pass the same
			// literal directly.
			private String getDateType() {
				return "PO DATE";
			}

			private Date getFromDate() {
				return (Date) getValue(1);
			}

			private Date getToDate() {
				return (Date) getValue(2);
			}

			private String getStatus() {
				return (String) getValue(3);
			}

			@Override
			protected void showDetail(final String project) {
				// Unlike the related-document detail view, this one does not override getInfoPane
				// or getInfoPaneData.
				PurchaseOrderItemListUI ui = new PurchaseOrderItemListUI(false,
						false) {

					@Override
					public int getTotalCount() throws ServerActionException {
						// Item calls take status and date type before the dates and the project
						// last, whereas the totals calls below put the project second.
						return PurchasingServerActionManager.getInstance()
								.getPurchaseOrderItemCountByProject("P",
										getStatus(), "PO DATE",
										getFromDate(), getToDate(),
										project);
					}

					@Override
					public Collection queryFromServer(int firstIndex,
							int maxLength) throws ServerActionException {
						return PurchasingServerActionManager.getInstance()
								.findPurchaseOrderItemsByProject("P",
										getStatus(), "PO DATE",
										getFromDate(), getToDate(), project,
										firstIndex, maxLength);
					}

					@Override
					public String getHeaderTitle() {
						String title = PurchasingUtil
								.getString("PurchaseOrderHomePageByDateSearchPane.PurchaseOrdersItems");
						// The project is added to the title only when ClientUtil.isNullObject
						// reports it present.
						if (!ClientUtil.isNullObject(project)) {
							title += " "
									+ PurchasingUtil
											.getString("TotalAmountInPOForProjectSearchPane.ForProject")
									+ " " + project;
						}
						return title;
					}
				};
				ui.setVisible();
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// Totals calls pass the project, the dates, the fixed date type and the status, in
				// that order.
				return PurchasingServerActionManager.getInstance()
						.getTotalPOByProjectCount("P", this.getProject(),
								this.getFromDate(), this.getToDate(),
								this.getDateType(), this.getStatus());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// firstIndex and maxLength pass straight through to fetch one page.
				return PurchasingServerActionManager.getInstance()
						.findTotalPOByProject("P", this.getProject(),
								this.getFromDate(), this.getToDate(),
								this.getDateType(), this.getStatus(),
								firstIndex, maxLength);
			}

			@Override
			public String getHeaderTitle() {
				return PurchasingUtil
						.getString("TotalAmountInPOByRefDocSearchPane.2SearchTotalAmountInPOByProject");
			}

		};
		return ui;
	}
}
