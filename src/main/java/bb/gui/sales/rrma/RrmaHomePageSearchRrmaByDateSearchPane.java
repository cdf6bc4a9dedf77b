/*
 * Multi-row home-page search form for RRMAs, filtered by number, customer, project, status,
 * requester, sales order and invoice. The constructor pairs seven labels with seven input
 * components by position. The result list reads each filter back through getValue using that same
 * position, so the label array, the component array and the index getters must stay in step. The
 * count and the page query send the same seven values.
 */
package bb.gui.sales.rrma;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class RrmaHomePageSearchRrmaByDateSearchPane extends
		HomePageMultiRowSearchPane {

	public RrmaHomePageSearchRrmaByDateSearchPane() {

		// The status combo offers OPEN, NOT APPROVED, CLOSED and ALL, and it sits at index 3,
		// matching getStatus.
		super(new String[] {
				SalesUtil.getString("CrtvConcretGenerator.CRTV"),
				SalesUtil.getString("RmaHomePageByDateSearchPane.CustomerID"),
				SalesUtil
						.getString("ProjectAddPane.Project"),
				SalesUtil
						.getString("RmaHomePageByDateSearchPane.Status"),
				SalesUtil.getString("QuoteUIGeneralPane.Requester"),
				SalesUtil.getString("SalesOrderItemUI.SO"),
				SalesUtil
						.getString("RmaUIGeneralPane.Invoice") }, new JComponent[] {
				new JTextField(), new AddressBrowserPickPane(),
				new JTextField(),
				new GeneralStatusComboBox(new String[] { "OPEN", "NOT APPROVED",
						"CLOSED", "ALL" }), new JTextField(), new JTextField(),
				new JTextField() },

		SalesUtil
				.getString("CrtvHomePageSearchCrtvByDateSearchPane.2SearchCRTVbyDate"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		RRMAListUI listUI = new RRMAListUI() {

			@Override
			public int getTotalCount() throws ServerActionException {
				// The server methods take filters in a different order from the form: status comes
				// before project and customer comes last. Arguments are therefore passed through
				// the named getters, not by index.
				return SalesServerActionManager.getInstance()
						.getRRMAListResultCount(getCrtvNumber(), getStatus(),
								getProject(), getRequester(), getSONumber(),
								getInvoiceNumber(), getCustomerID());
			}

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return SalesServerActionManager.getInstance()
						.findRRMAListResult(getCrtvNumber(), getStatus(),
								getProject(), getRequester(), getSONumber(),
								getInvoiceNumber(), getCustomerID(),
								firstIndex, maxLength);
			}

			// Each getter casts getValue at its index to String, so the component there must
			// supply a String or null. That includes the address picker at index 1 and the status
			// combo at index 3.
			private String getCrtvNumber() {
				return (String) getValue(0);
			}

			private String getCustomerID() {
				return (String) getValue(1);
			}

			private String getProject() {
				return (String) getValue(2);
			}

			private String getStatus() {
				return (String) getValue(3);
			}

			private String getRequester() {
				return (String) getValue(4);
			}

			private String getSONumber() {
				return (String) getValue(5);
			}

			private String getInvoiceNumber() {
				return (String) getValue(6);
			}

			public String getHeaderTitle() {
				return SalesUtil
						.getString("CrtvHomePageSearchCrtvByDateSearchPane.2SearchCRTVbyDate");
			}
		};
		return listUI;
	}
}
