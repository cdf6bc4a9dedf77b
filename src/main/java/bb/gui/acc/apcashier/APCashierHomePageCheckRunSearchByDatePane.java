/*
 * Builds a home-page search form for AP check runs that filters by a chosen date type and date
 * range, with optional check number, vendor, and debit and credit accounts. The constructor hands
 * the base pane seven parallel labels and input components. getSearchResultUI returns a check-run
 * list whose count query, page query and header title all read those seven inputs by position.
 * Because the count and the page query get the same criteria, the list's total matches the rows it
 * can page through.
 */
package bb.gui.acc.apcashier;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class APCashierHomePageCheckRunSearchByDatePane
extends HomePageMultiRowSearchPane
 {
	
    public APCashierHomePageCheckRunSearchByDatePane() {
    	// The labels and components must stay in the same order and have the same length, because
    	// the list below reads each criterion by its index in these arrays: 0 is the date type, 1
    	// and 2 are the from and to dates, 3 the check number, 4 the vendor, 5 the debit account
    	// and 6 the credit account. The From picker starts at ClientUtil.getMonthFirstDay(). The
    	// To picker starts with no argument.
    	super(
    		new String[]{AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.DateType"),
    			AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.From"), 
    			AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.To"),
    			AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.CheckNumber"),
    			AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.VendorID"),
    			AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.DebitAccount"),
    			AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.CreditAccount")}, 
    		new JComponent[]{new DateTypeComboBox(new String[] {"DUEDATE", "CHECKRUNDATE"}),
    			new JDatePicker(ClientUtil.getMonthFirstDay()),
    			new JDatePicker(),
    			new JTextField(),
    			new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
    			new AccountPickPane(),
    			new AccountPickPane()},
			AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.2SearchCheckRun"));
    }
    
    public ClientUI getSearchResultUI()
    throws ServerActionException
    {
    	// The anonymous subclass keeps the selected criteria with the list. The list can then
    	// re-query for the count, for each page and for the title without the caller passing the
    	// filters again.
    	APCashierCheckRunListUI ui = new APCashierCheckRunListUI() {
    	    {//instance initializer
    	        // An instance initializer runs after the superclass constructor, so the operation
    	        // pane already exists when its quick search pane is removed.
    	        getOperationPane().deleteQuickSearchPane();
    	    }
    		// Each getter casts the value at one fixed index. If a component is reordered in the
    		// constructor, the casts here must be changed to match, or they fail with a
    		// ClassCastException.
    		private String getDateType() {
    			return (String)getValue(0);
    		}
    		private	Date getFromDate() {
    			return (Date)getValue(1);
    		}
    		private Date getToDate() {
    			return (Date)getValue(2);
    		}
    		private String getCheckNumber() {
    			return (String)getValue(3);
    		}
    		private String getVendorID() {
    			return (String)getValue(4);
    		}
    		private String getDebitAccount() {
    			return (String)getValue(5);
    		}
    		private String getCreditAccount() {
    			return (String)getValue(6);
    		}
    		// Uses the same filters as queryFromServer so the row count matches the pages. The
    		// date type is the last argument here, but in the find call it comes before the paging
    		// arguments.
    		public int getTotalCount()
    		throws ServerActionException
    		{
    			return AccountingServerActionManager.getInstance().
    				getApCheckRunCountByDate(getFromDate(), getToDate(), getCheckNumber(), getVendorID(), getDebitAccount(), getCreditAccount(), getDateType());
    		}
    		public Collection queryFromServer(int firstIndex, int length)
    		throws ServerActionException
    		{
    			return AccountingServerActionManager.getInstance().
    				findApCheckRunByDate(getFromDate(), getToDate(), getCheckNumber(), getVendorID(), getDebitAccount(), getCreditAccount(), getDateType(), firstIndex, length);
    		}
    		// Adds a label and value only for criteria that are set. For example, with only a from
    		// date and vendor V1 the title is the base text, then the From label and the localized
    		// date, then the VendorID label and V1.
    		public String getHeaderTitle()
    		{
    			String title = AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.SearchAPCheckRun");
    			if (!ClientUtil.isNullObject(getFromDate()))
    				title = title+" "+AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.From")+" "+ClientUtil.getDateLocalString(getFromDate());
    			if (!ClientUtil.isNullObject(getToDate()))
    				title = title+" "+AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.To")+" "+ClientUtil.getDateLocalString(getToDate());
    			if (!ClientUtil.isNullObject(getCheckNumber()))
    				title = title+" "+AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.CheckNumber")+" "+getCheckNumber();
    			if (!ClientUtil.isNullObject(getVendorID()))
    				title = title+" "+AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.VendorID")+" "+getVendorID();
    			if (!ClientUtil.isNullObject(getDebitAccount()))
    				title = title+" "+AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.DebitAccount")+" "+getDebitAccount();
    			if (!ClientUtil.isNullObject(getCreditAccount()))
    				title = title+" "+AccountingUtil.getString("APCashierHomePageCheckRunSearchByDatePane.CreditAccount")+" "+getCreditAccount();
    			return title;
    		}
    	};
    	return ui;
    }

}
