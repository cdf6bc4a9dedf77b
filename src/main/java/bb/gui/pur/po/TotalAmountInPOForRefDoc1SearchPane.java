/*
 * Search pane for purchase-order totals grouped by the first reference document. It has the same
 * five criteria as the related-document pane: a document text, a date type, a date range and a
 * status. getSearchResultUI returns an anonymous list view that reads the criteria by index and
 * queries RefDoc1 counts and pages with "P". Its Detail link opens an item list for the clicked
 * reference under the same criteria.
 */
package bb.gui.pur.po;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class TotalAmountInPOForRefDoc1SearchPane extends
		HomePageMultiRowSearchPane {

	public TotalAmountInPOForRefDoc1SearchPane() {
		// Component order fixes the indices read below: reference 0, date type 1, from date 2, to
		// date 3, status 4.
		super(
				new String[] {
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.RefDoc1"),
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.DateType"),
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.FromDate"),
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.ToDate"),
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.Status") },
				new JComponent[] {
						new JTextField(),// ref doc 1
						new DateTypeComboBox(new String[] { "PO DATE",
								"ARRIVAL DATE", "SHIP DATE" }), new JDatePicker(
								ClientUtil.getMonthFirstDay()),
						new JDatePicker(),
						new GeneralStatusComboBox(new String[] { "OPEN",
								"CLOSED", "NOT APPROVED", "ALL" }) },
				PurchasingUtil
						.getString("TotalAmountInPOByRefDocSearchPane.2SearchTotalAmountInPOByRefDoc1"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		TotalAmountInPOByRefDoc1ListUI ui = new TotalAmountInPOByRefDoc1ListUI() {

			// Returns criterion 0, the reference text field.
			private String getRelatedDoc() {
				return (String) getValue(0);
			}

			private String getDateType() {
				return (String) getValue(1);
			}

			private Date getFromDate() {
				return (Date) getValue(2);
			}

			private Date getToDate() {
				return (Date) getValue(3);
			}

			private String getStatus() {
				return (String) getValue(4);
			}

			@Override
			protected void showDetail(final String refdoc) {
				// The detail list has no info pane overrides, and its getter calls resolve to the
				// enclosing view, so it reuses the same status, date type and dates.
				PurchaseOrderItemListUI ui = new PurchaseOrderItemListUI(false,
						false) {

					@Override
					public int getTotalCount() throws ServerActionException {
						// Item calls order the criteria as status, date type, from date, to date,
						// then the reference, unlike the totals calls below.
						return PurchasingServerActionManager.getInstance()
								.getPurchaseOrderItemCountByRefDoc1("P",
										getStatus(), getDateType(),
										getFromDate(), getToDate(),
										refdoc);
					}

					@Override
					public Collection queryFromServer(int firstIndex,
							int maxLength) throws ServerActionException {
						return PurchasingServerActionManager.getInstance()
								.findPurchaseOrderItemsByRefDoc1("P",
										getStatus(), getDateType(),
										getFromDate(), getToDate(), refdoc,
										firstIndex, maxLength);
					}

					@Override
					public String getHeaderTitle() {
						String title = PurchasingUtil
								.getString("PurchaseOrderHomePageByDateSearchPane.PurchaseOrdersItems");
						// The reference is appended to the title only when ClientUtil.isNullObject
						// reports it present.
						if (!ClientUtil.isNullObject(refdoc)) {
							title += " "
									+ PurchasingUtil
											.getString("TotalAmountInPOByRefDocSearchPane.ForRefDoc1")
									+ " " + refdoc;
						}
						return title;
					}
				};
				ui.setVisible();
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// Totals calls put the reference second, then the dates, the date type and the
				// status.
				return PurchasingServerActionManager.getInstance()
						.getTotalPOItemByRefDoc1Count("P", this.getRelatedDoc(),
								this.getFromDate(), this.getToDate(),
								this.getDateType(), this.getStatus());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// firstIndex and maxLength pass through to select one page of totals.
				return PurchasingServerActionManager.getInstance()
						.findTotalPOItemByRefDoc1("P", this.getRelatedDoc(),
								this.getFromDate(), this.getToDate(),
								this.getDateType(), this.getStatus(),
								firstIndex, maxLength);
			}

			@Override
			public String getHeaderTitle() {
				// Uses the same key as the pane's own title, so the result view's header matches
				// the search pane.
				return PurchasingUtil
						.getString("TotalAmountInPOByRefDocSearchPane.2SearchTotalAmountInPOByRefDoc1");
			}

		};
		return ui;
	}

}
