/*
 * Runs a six-row search for prepayment records by number, vendor, requester, status and from/to
 * dates. The number field is prefilled with the year APP prefix, and the from-date picker is
 * seeded with ClientUtil.getMonthFirstDay(). Each search returns a paged list whose count, page
 * fetch and totals calls all read the same six inputs through getValue by row index. This means
 * all three server queries filter on identical criteria.
 */
package bb.gui.acc.apprepay;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class APPrepayHomepageByAppSearchPane extends HomePageMultiRowSearchPane {	
	
	public APPrepayHomepageByAppSearchPane() {
		super(new String[] { 
				AccountingUtil.getString("APHomepageByAppSearchPane.APP"),
				AccountingUtil.getString("APHomePageByDateSearchPane.VendorID"), 
				AccountingUtil.getString("ARHomePageByDateSearchPane.Requester"), 
				AccountingUtil.getString("ARHomePageByDateSearchPane.Status"), 
				GeneralUtil.getString("General.FromDateSemicolon"), 
				GeneralUtil.getString("General.ToDateSemicolon") 
				}, 
				new JComponent[] { 
						new JTextField(), 
						new AddressBrowserPickPane(Constant.CVAddressType.VENDOR), 
						new JTextField(),
						new GeneralStatusComboBox(new String[] { "OPEN",
								"CLOSED", "CANCELLED","ALL" }),
						new JDatePicker(ClientUtil.getMonthFirstDay()),
						new JDatePicker()
				}, AccountingUtil.getString("APHomepageByAppSearchPane.2SearchAPPrepay"));
		((JTextField)getInputComponent(0)).setText(ClientUtil.getSearchPrefixWithYear("APP"));
	}

	public ClientUI getSearchResultUI() {
		// The getter indexes follow the component array order: 0 number, 1 vendor, 2 requester, 3
		// status, 4 from date, 5 to date. Reordering the rows means changing these indexes and
		// casts too.
		ApPrepayListUI ui= new ApPrepayListUI() {
			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.getApPrepayCount(getAppNumber(),getVendorId(),getRequester(),getStatus(),getDateFrom(),getDateTo());
			}
			
			public String getAppNumber() {
				return (String)getValue(0);
			}
			public String getVendorId() {
				return (String)getValue(1);
			}
			
			public String getRequester() {
				return (String)getValue(2);
			}
			
			public String getStatus() {
				return (String)getValue(3);
			}
			
			public Date getDateFrom() {
				return (Date)getValue(4);
			}
			
			public Date getDateTo() {
				return (Date)getValue(5);
			}
			
			// The page window comes from the list. For example, fromIndex 20 with howMany 20 asks
			// the server for the third page of 20.
			public Collection queryFromServer(int fromIndex,
					int howMany) throws ServerActionException {
				return AccountingServerActionManager.getInstance()
				.findApPrepay(getAppNumber(),getVendorId(),getRequester(),getStatus(),getDateFrom(),getDateTo(), fromIndex, howMany);
			}
			// Totals cover every match, not the shown page, because they are requested from index
			// 0 with Integer.MAX_VALUE as the size.
			public Object getInfoPaneData() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
				.findApPrepayTotal(getAppNumber(),getVendorId(),getRequester(),getStatus(),getDateFrom(),getDateTo(), 0, Integer.MAX_VALUE);
			}
		};
		ui.setTitle(AccountingUtil.getString("APHomePage.APPrepay"));
		ui.setHeaderTitle(AccountingUtil.getString("APHomePage.APPrepay"));
		return ui;		
	}
	
}
