/*
 * Builds a six-field home-page search form (part number, part type, status, date type and a
 * from/to date range) and turns a search into a paged list of sales order items grouped by part.
 * The list reads the form values through getValue by position, so each index in the getters
 * matches the order of the labels and components passed to the superclass. getTotalCount copies
 * the range, date type and status onto the list before asking the server for a count.
 * queryFromServer then fetches each page with the same six criteria.
 */
package bb.gui.sales.so;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class SalesOrderHomePageReportPane extends HomePageMultiRowSearchPane {

	public SalesOrderHomePageReportPane() {
		// Labels and components pair up by array position. The from-date picker starts at
		// ClientUtil.getSixBeforeMonthFirstDay(), while the to-date picker uses its no-argument
		// constructor.
		super(new String[] { SalesUtil.getString("SalesOrderHomePageReportPane.Part"),
				SalesUtil.getString("SalesOrderHomePageReportPane.PartType"),
				SalesUtil.getString("SalesOrderHomePageReportPane.Status"),
				SalesUtil.getString("SalesOrderHomePageReportPane.DateType"),
				SalesUtil.getString("SalesOrderHomePageReportPane.DateFrom"), SalesUtil.getString("SalesOrderHomePageReportPane.To") },
				new JComponent[] { new PartNumberBrowsePane(), new PartTypeWithAllComboBox(),
						new GeneralStatusComboBox(new String[] { "ALL", "OPEN", "NOT REVIEWED", "CLOSED", "CANCELLED" }),
						new DateTypeComboBox(new String[] { "SHIP DATE", "SO DATE", "ARRIVAL DATE" }),
						new JDatePicker(ClientUtil.getSixBeforeMonthFirstDay()), new JDatePicker() },
				SalesUtil.getString("SalesOrderHomePageReportPane.2SearchPartsToSell"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {

		SalesOrderGroupByPartListUI ui = new SalesOrderGroupByPartListUI() {
			// Each getter casts the value at one fixed position, so moving a component in the
			// constructor arrays breaks its cast here.
			private String getPartNumber() {
				return (String) getValue(0);
			}

			private String getPartType() {
				return (String) getValue(1);
			}

			private String getStatus() {
				return (String) getValue(2);
			}

			private String getDateType() {
				return (String) getValue(3);
			}

			private Date getFromDate() {
				return (Date) getValue(4);
			}

			private Date getToDate() {
				return (Date) getValue(5);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// These setters run on every count, which keeps the list's own filter fields in
				// step with the form values used for the query.
				setFrom(getFromDate());
				setTo(getToDate());
				setDateType(getDateType());
				setStatus(getStatus());
				return SalesServerActionManager.getInstance().getSalesOrderItemGroupByPartCount(getPartNumber(), getPartType(), getStatus(),
						getDateType(), getFromDate(), getToDate());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {

				// Uses the same six criteria as getTotalCount, so the page and the total describe
				// one result set.
				return SalesServerActionManager.getInstance().findSalesOrderItemGroupByPart(getPartNumber(), getPartType(), getStatus(),
						getDateType(), getFromDate(), getToDate(), firstIndex, maxLength);

			}

			@Override
			public String getHeaderTitle() {
				String title = SalesUtil.getString("SalesOrderHomePageReportPane.SalesOrder");
				// Each date is added only when set. For example, with a from date and no to date,
				// the title is the sales order label, a space, the from label and the localized
				// from date.
				if (!ClientUtil.isNullObject(getFromDate())) {
					title += " " + SalesUtil.getString("SalesOrderHomePageReportPane.DateFrom") + ClientUtil.getDateLocalString(getFromDate());
				}
				if (!ClientUtil.isNullObject(getToDate())) {
					title += " " + SalesUtil.getString("SalesOrderHomePageReportPane.To") + ClientUtil.getDateLocalString(getToDate());
				}
				return title;
			}
		};

		return ui;
	}

}
