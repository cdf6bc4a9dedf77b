/*
 * Search pane for purchase-order totals grouped by related document, taking a related document, a
 * date type, a date range and a status. getSearchResultUI returns an anonymous list view that
 * reads those criteria by index. It pages through server totals, passing "P" plus the criteria on
 * each call. Clicking a row's Detail link opens an item list filtered by the same criteria and
 * that row's related document, with a totals info pane.
 */
package bb.gui.pur.po;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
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

public class TotalAmountInPOByRelatedDocSearchPane extends
		HomePageMultiRowSearchPane {

	public TotalAmountInPOByRelatedDocSearchPane() {
		// Labels and components are two parallel arrays, and a criterion's index in getValue is
		// its position here; for example, status is 4.
		super(
				new String[] {
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.RelatedDoc"),
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.DateType"),
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.FromDate"),
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.ToDate"),
						PurchasingUtil
								.getString("TotalAmountInPOByRefDocSearchPane.Status") },
				new JComponent[] {
						new JTextField(),// related doc
						new DateTypeComboBox(new String[] { "PO DATE",
								"ARRIVAL DATE", "SHIP DATE" }), new JDatePicker(
								ClientUtil.getMonthFirstDay()),
						new JDatePicker(),
						new GeneralStatusComboBox(new String[] { "OPEN",
								"CLOSED", "NOT APPROVED", "ALL" }) },
				PurchasingUtil
						.getString("TotalAmountInPOByRefDocSearchPane.2SearchTotalAmountInPOByRelatedDoc"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// The getters below are called on each count, page or detail query, not once when the view
		// is created.
		TotalAmountInPOByRelatedDocListUI ui = new TotalAmountInPOByRelatedDocListUI() {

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
			protected void showDetail(final String relateDoc) {
				// The detail view's getter calls resolve to the enclosing list view, so it uses
				// the same status, date type and date range.
				PurchaseOrderItemListUI ui = new PurchaseOrderItemListUI(false,
						false) {

					@Override
					protected boolean hasInfoPane() {
						return false;
					}

					@Override
					public ListUIInfoPane getInfoPane() {
						// getInfoPane supplies a TotalAmountInPOByRefDocInfoPane, and
						// getInfoPaneData below fetches the totals collection it displays.
						return new TotalAmountInPOByRefDocInfoPane();
					}

					@Override
					public int getTotalCount() throws ServerActionException {
						// The item count and item page calls take status and date type before the
						// dates and the related document last, an order different from the totals
						// calls further down.
						return PurchasingServerActionManager.getInstance()
								.getPurchaseOrderItemCountByRelatedDoc("P",
										getStatus(), getDateType(),
										getFromDate(), getToDate(),
										relateDoc);
					}

					@Override
					public Collection queryFromServer(int firstIndex,
							int maxLength) throws ServerActionException {
						return PurchasingServerActionManager.getInstance()
								.findPurchaseOrderItemsByRelatedDoc("P",
										getStatus(), getDateType(),
										getFromDate(), getToDate(), relateDoc,
										firstIndex, maxLength);
					}

					@Override
					public Object getInfoPaneData()
							throws ServerActionException {
						return PurchasingServerActionManager.getInstance()
								.getPurchaseOrderTotalResultByRelatedDoc("P",
										getStatus(), getDateType(),
										getFromDate(), getToDate(),
										relateDoc);
					}

					@Override
					public String getHeaderTitle() {
						String title = PurchasingUtil
								.getString("PurchaseOrderHomePageByDateSearchPane.PurchaseOrdersItems");
						// The related document is appended to the title only when
						// ClientUtil.isNullObject reports it present.
						if (!ClientUtil.isNullObject(relateDoc)) {
							title += " "
									+ PurchasingUtil
											.getString("TotalAmountInPOByRefDocSearchPane.ForRelatedDoc")
									+ " " + relateDoc;
						}
						return title;
					}
				};
				ui.setVisible();
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// Totals calls take the related document second, then the dates, then date type
				// and status.
				return PurchasingServerActionManager.getInstance()
						.getTotalPOByRelatedDocCount("P", this.getRelatedDoc(),
								this.getFromDate(), this.getToDate(),
								this.getDateType(), this.getStatus());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// firstIndex and maxLength are passed through unchanged to select one page of
				// totals.
				return PurchasingServerActionManager.getInstance()
						.findTotalPOByRelatedDoc("P", this.getRelatedDoc(),
								this.getFromDate(), this.getToDate(),
								this.getDateType(), this.getStatus(),
								firstIndex, maxLength);
			}

			@Override
			public String getHeaderTitle() {
				return PurchasingUtil
						.getString("TotalAmountInPOByRefDocSearchPane.2SearchTotalAmountInPOByRelatedDoc");
			}

		};
		return ui;
	}
}
