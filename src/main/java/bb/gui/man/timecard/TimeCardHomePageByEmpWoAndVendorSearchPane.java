/*
 * Searches time cards by any mix of employee, working team, work order and vendor or department
 * address. The form holds four inputs in that order. The returned list reads them back by index
 * for both the total count and each page, and passes null as the fifth filter to both server
 * calls.
 */
package bb.gui.man.timecard;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class TimeCardHomePageByEmpWoAndVendorSearchPane extends HomePageMultiRowSearchPane {
	public TimeCardHomePageByEmpWoAndVendorSearchPane() {
		super(new String[] { ManufacturingUtil.getString("TimeCardUIGeneralPane.EmployeeID"),
						     HumanResourceUtil.getString("EmployeeUIGeneralPane.WorkingTeam"),
							 ManufacturingUtil.getString("TimeCardUIGeneralPane.WorkOrder"), 
							 ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.VendorID")
						   }, new JComponent[] { 
							                    new EmployeePickerPane(),
												new JTextField(), 
												new JTextField(), 
												new AddressBrowserPickPane(new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT})
						   }, ManufacturingUtil.getString("TimeCardHomePageByEmpWoAndVendorSearchPane.2SearchAllMfgTime"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		TimeCardListUI ui = new TimeCardListUI() {
			private String getEmpId(){
				return (String) getValue(0);				
			}

			private String getWorkingTeam(){
				return (String) getValue(1);					
			}

			private String getWorkOrderNumber(){
				return (String) getValue(2);					
			}

			private String getVendorID(){
				return (String) getValue(3);					
			}
			
			// Despite its name, this server call returns the total that paging relies on, and it
			// takes the same five filters as the page query below so the two agree.
			public int getTotalCount() throws ServerActionException {
				return ManServerActionManager.getInstance().getTimeCardsByProperies(                                 
						getEmpId(), getWorkingTeam(), getWorkOrderNumber(), getVendorID(), null);
			}

			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {	
				return ManServerActionManager.getInstance().findTimeCardsByProperies(
						getEmpId(), getWorkingTeam(), getWorkOrderNumber(), getVendorID(), null, firstIndex, maxLength);
			}

			// The quick-search title reuses the search pane's resource string, with the search
			// text passed as its argument.
			public String getQuickSearchTitle(String searchText) {
				return ManufacturingUtil.getString("TimeCardHomePageByEmpWoAndVendorSearchPane.2SearchAllMfgTime", searchText);
			}

			public String getTitle() {
				return ManufacturingUtil.getString("TimeCardHomePageByEmpWoAndVendorSearchPane.2SearchAllMfgTime");
			}
		};
		
		return ui;
	}
}
