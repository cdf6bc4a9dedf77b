/*
 * Searches account balances by address or employee ID over a date range, which can be narrowed to
 * a company unit and chart of account. The inputs sit at indexes 0 to 3: an account picker, an ID
 * picker limited to customer, vendor and department types, a from date that starts at the first
 * day of the current month, and an empty to date. getSearchResultUI returns a GLBalanceListUI
 * whose count, page query and header all read these cached values by index, so the constructor
 * arrays and the getters must keep the same order.
 */
package bb.gui.acc.gl;

import bb.common.Constant;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.AddressAndEmployeeBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class GLHomePageSearchBalanceForEmployee extends HomePageMultiRowSearchPane{

	public GLHomePageSearchBalanceForEmployee() {
		super(
			new String[] { 
                                AccountingUtil.getString("GLHomePageSearchBalanceForEmployee.ChartofAccounts"),
				AccountingUtil.getString("GLHomePageSearchBalanceForEmployee.ID"),
				AccountingUtil.getString("GLHomePageSearchBalanceForEmployee.From"),
				AccountingUtil.getString("GLHomePageSearchBalanceForEmployee.To")
			},
			
			new JComponent[] {
                                new CompanyUnitAccountPickPane(),
				new AddressAndEmployeeBrowserPickPane(false, new String[]{Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}),
				new JDatePicker(ClientUtil.getMonthFirstDay()),
				new JDatePicker()
			},
			
			AccountingUtil.getString("GLHomePageSearchBalanceForEmployee.2SearchbyID"));
	}
	
	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		GLBalanceListUI ui = new GLBalanceListUI() {
			
			private Date getFromDate() {
				return (Date) getValue(2);
			}
			
			private Date getToDate() {
				return (Date) getValue(3);
			}
			
			// Element 1 of the cached array is the chart of account and element 0 the company
			// unit; a null array gives null for both.
			private String getChartofAccount() {
                                String[] companyUnitAndChartofAccountNumber = (String[])getValue(0);
                                return  companyUnitAndChartofAccountNumber == null ? null : companyUnitAndChartofAccountNumber[1];
			}

                        private String getCompanyUnit() {
                                String[] companyUnitAndChartofAccountNumber = (String[])getValue(0);
                                return  companyUnitAndChartofAccountNumber == null ? null : companyUnitAndChartofAccountNumber[0];
			}
                        
			private String getID() {
				return (String) getValue(1);
			}
			
			@Override
			public int getTotalCount() throws ServerActionException {
				// The count and the page query send the same five filters in the same order; only
				// the page query adds the language code and the paging window.
				return AccountingServerActionManager.getInstance().getAccountBalanceCountById(getCompanyUnit(),getChartofAccount(), getFromDate() , getToDate() , getID());
			}
			
			@Override
			public Collection queryFromServer(int firstIndex,int length) throws ServerActionException {
                                return AccountingServerActionManager.getInstance().findAccountBalanceById(getCompanyUnit(),getChartofAccount(), ClientContext.getLanguageCode(), getFromDate() , getToDate() , getID(), firstIndex, length);
			}

			@Override
			public String getHeaderTitle() {
				// Each filter is appended only when isNullObject says it is set. The base ends in
				// a space and each part starts with one, so a double space follows the base: with
				// only an ID set, the title reads the transaction text, two spaces, the ID label,
				// a space and the ID value.
				String title = AccountingUtil.getString("GLHomePageSearchGLByConditions.GLTransaction") + " ";
				if(!ClientUtil.isNullObject(getChartofAccount())) {
					title += " " + AccountingUtil.getString("GLHomePageSearchBalanceForEmployee.ChartofAccounts") + " " + getChartofAccount() + " " + AccountPickPane.getDescriptionForAccount(getChartofAccount()) ;
				}
				if(!ClientUtil.isNullObject(getID())) {
					title += " " + AccountingUtil.getString("GLHomePageSearchBalanceForEmployee.ID") + " " + getID();
				}
				if(!ClientUtil.isNullObject(getFromDate())) {
					// Dates are shown through getDateLocalString, not with their default toString.
					title += " " + AccountingUtil.getString("GLHomePageSearchBalanceForEmployee.From") + " " + ClientUtil.getDateLocalString(getFromDate());
				}
				if(!ClientUtil.isNullObject(getToDate())) {
					title += " " + AccountingUtil.getString("GLHomePageSearchBalanceForEmployee.To") + " " + ClientUtil.getDateLocalString(getToDate());
				}
				return title;
			}
		};
		
		return ui;
	}

}
