/*
 * Multi-row home-page search for individual RRMA line items. Eleven labelled components are
 * matched by position to getValue indices inside an anonymous RrmaItemListUI. Its getters turn
 * them into a PartPK, plain strings, a date-type flag, a date range and a company-unit/account
 * pair. getTotalCount and queryFromServer pass the same eleven filters in the same order, so the
 * count and the fetched pages describe one result set.
 */
package bb.gui.sales.rrma;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class RrmaHomePageSearchRrmaItemByDateSearchPane extends
		HomePageMultiRowSearchPane {
	public RrmaHomePageSearchRrmaItemByDateSearchPane() {
		// The from-date picker starts at ClientUtil.getMonthFirstDay() and the to-date picker is
		// built without a date argument. The date-type combo offers "CRTV DATE" and "REQ DATE".
		super(
				new String[] {
						SalesUtil.getString("RmaHomePageByDateSearchPane.Part"),
						SalesUtil
								.getString("RmaHomePageByDateSearchPane.PartType"),
						SalesUtil.getString("CrtvConcretGenerator.CRTV"),
						SalesUtil
								.getString("CrtvHomePageSearchCrtvItemByDateSearchPane.CRTVItem"),
						SalesUtil
								.getString("RmaHomePageByDateSearchPane.CustomerID"),
						SalesUtil
								.getString("RmaHomePageByDateSearchPane.Salesman"),
						SalesUtil
								.getString("RmaHomePageByDateSearchPane.Status"),
						SalesUtil
								.getString("RmaHomePageByDateSearchPane.DateType"),
						GeneralUtil.getString("General.FromDateSemicolon"),
						GeneralUtil.getString("General.ToDateSemicolon"),
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ACCT")

				},
				new JComponent[] {
						new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(), new JTextField(),
						new JTextField(), new AddressBrowserPickPane(),
						new JTextField(),
						new GeneralStatusComboBox(new String[] { "OPEN",
								"NOT APPROVED", "CLOSED", "ALL" }),
						new DateTypeComboBox(new String[] { "CRTV DATE",
								"REQ DATE" }), new JDatePicker(ClientUtil.getMonthFirstDay()),
						new JDatePicker(), new CompanyUnitAccountPickPane()

				},
				SalesUtil
						.getString("CrtvHomePageSearchCrtvItemByDateSearchPane.2SearchCRTVItembyDate"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		RrmaItemListUI clientUI = new RrmaItemListUI() {
			
			// This joins the part-number picker (index 0) and the part-type combo (index 1) into
			// one key. A new PartPK is built on every call, so each query reads the current field
			// values.
			private PartPK getPartPK(){
				PartPK partPk=new PartPK();
				partPk.setPartNumber(getPartNumber());
				partPk.setPartType(getPartType());
				return partPk;
			}
			
			private String getPartNumber() {
				return (String) getValue(0);
			}
			
			private String getPartType() {
				return (String)getValue(1);
			}

			private String getCrtvNumber() {
				return (String) getValue(2);
			}

			private String getCrtvItemNumber() {
				return (String) getValue(3);
			}

			private String getCustomerId() {
				return (String) getValue(4);
			}

			private String getSalesman() {
				return (String) getValue(5);
			}

			private String getStatus() {
				return (String) getValue(6);
			}
			
			// The date-type combo becomes a flag: "CRTV DATE" gives false, and any other value,
			// including "REQ DATE" or null, gives true.
			private boolean getDateType(){
				if("CRTV DATE".equals(getValue(7))){
					return false;
				}
				return true;
			}
			
			private Date getFromDate(){
				return (Date)getValue(8);
			}
			
			private Date getToDate(){
				return (Date)getValue(9);
			}
			
			// The account picker at index 10 yields a String array: element 1 is the account
			// number and element 0 the company unit. A null array, or one shorter than two, throws
			// here and in getCompanyUnit.
			private String getAccountNumber(){
				return ((String[])getValue(10))[1];
			}
			
			private String getCompanyUnit(){
				return ((String[])getValue(10))[0];
			}

			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getRRMAItemListResultCount(getPartPK(),getCrtvNumber(),getCrtvItemNumber(),getCustomerId(),getSalesman(),getStatus(),getAccountNumber(),getCompanyUnit(),getDateType(),getFromDate(),getToDate());
			}

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// This sends the same eleven filters as getTotalCount, then a fixed false
				// argument, then the paging window firstIndex and maxLength.
				return SalesServerActionManager.getInstance().findRRMAItemListResult(getPartPK(),getCrtvNumber(),getCrtvItemNumber(),getCustomerId(),getSalesman(),getStatus(),getAccountNumber(),getCompanyUnit(),getDateType(),getFromDate(),getToDate(),false,firstIndex,maxLength);
			}

			public String getHeaderTitle() {
				return SalesUtil.getString("CrtvHomePageSearchCrtvItemByDateSearchPane.2SearchCRTVItembyDate");
			}

		};
		return clientUI;
	}
}
