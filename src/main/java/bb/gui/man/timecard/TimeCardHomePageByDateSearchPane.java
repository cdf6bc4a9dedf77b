/*
 * Searches closed time cards by employee, department, work order, item, work center and date
 * range. A constructor lays out seven labelled inputs in a fixed order. getSearchResultUI returns
 * a paged list whose count, page and title methods read those inputs back by position whenever
 * they run. A second constructor prefills the work order and item and clears both date pickers, so
 * a search can open already scoped to one work order item.
 */
package bb.gui.man.timecard;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DepartmentComboBox;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.JDateFromFirstDayPicker;
import bb.gui.swing.JDateToTodayPicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class TimeCardHomePageByDateSearchPane extends HomePageMultiRowSearchPane {
	public TimeCardHomePageByDateSearchPane() {
		// Labels and components pair up by index, and this order fixes indexes 0 to 6 that the
		// getters in getSearchResultUI read: employee, department, work order, item, work center,
		// from, to.
		super(new String[] { 
						     ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.EmployeeID"), 
							 ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.Department"),
							 ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.WO"),
							 ManufacturingUtil.getString("WOWorkInstructionGeneralPane.Item"),
							 ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.WorkCenter"),
							 ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.From"),
							 ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.To")
						  }, new JComponent[] { 
												new EmployeePickerPane(),  
												new DepartmentComboBox(),
												new JTextField(),
												new JTextField(),
												new JTextField(),
												new JDateFromFirstDayPicker(),
												new JDateToTodayPicker()}, 
												ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.2SearchbyDate"));

	}
	public TimeCardHomePageByDateSearchPane(String workOrderNumber, String workorderItemNumber ) {
		super(new String[] { 							
								ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.EmployeeID"), 
								ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.Department"),
								ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.WO"),
								ManufacturingUtil.getString("WOWorkInstructionGeneralPane.Item"),
								ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.WorkCenter"),
								ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.From"),
								ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.To")
						   }, new JComponent[] { 
												new EmployeePickerPane(),
												new DepartmentComboBox(),
												new JTextField(workOrderNumber),
												new JTextField(workorderItemNumber),
												new JTextField(),
												new JDateFromFirstDayPicker(),
												new JDateToTodayPicker() }, 
												ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.2SearchbyDate"));
		
		// Index 5 is the From picker built above; the instanceof check guards the cast before its
		// preset date is cleared.
		if (getInputComponent(5) instanceof JDateFromFirstDayPicker){
			JDateFromFirstDayPicker fromDate = (JDateFromFirstDayPicker)getInputComponent(5);
			fromDate.setSelectedDate(null);			
		}
		// Index 6 is the To picker; it is cleared the same way, so neither end of the range is
		// preset.
		if (getInputComponent(6) instanceof JDateToTodayPicker  ){
		     JDateToTodayPicker toDate = (JDateToTodayPicker )getInputComponent(6);
		     toDate.setSelectedDate(null); 		
		}
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// Each getter calls getValue with its input's index whenever a count, page or title is
		// built, so a refresh uses the values held at that moment.
		TimeCardLoggedOffListUI ui = new TimeCardLoggedOffListUI() {
			{
				// The instance initializer removes the quick-search pane, leaving the form fields
				// as the only filters.
				getOperationPane().deleteQuickSearchPane();
			}
			String getEmployeeID() {
				return (String) getValue(0);
			}

			String getDepartment() {
				return (String) getValue(1);
			}

			String getWO() {
				return (String) getValue(2);
			}
			String getWorkOrderItemNumber() {
				return (String) getValue(3);
			}
			String getWorkCenter() {
				return (String) getValue(4);
			}

			Date getFrom() {
				return (Date) getValue(5);
			}

			Date getTo() {
				return (Date) getValue(6);
			}

			// The server method takes the filters in its own order, which differs from the form:
			// employee, work order, item, from, to, department, work center, then the page start
			// and length.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return ManServerActionManager.getInstance().findCloseTimeCards(
						getEmployeeID(), getWO(), getWorkOrderItemNumber(), getFrom(), getTo(), getDepartment(), getWorkCenter(),
						firstIndex, maxLength);
			}

			// Uses exactly the filters of queryFromServer, so the total count matches what paging
			// can fetch.
			public int getTotalCount() throws ServerActionException {
				return ManServerActionManager.getInstance().getCloseTimeCardsCount(
						getEmployeeID(), getWO(), getWorkOrderItemNumber(), getFrom(), getTo(), getDepartment(), getWorkCenter());
			}

			// Appends a label and value only for filters that are set. For example, employee E1
			// with only a From date gives the closed-cards label, then the employee label and E1,
			// then the From label and that date in local format. Work order and item are never
			// added to the title.
			public String getHeaderTitle() {
				String title = ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.ClosedTimeCards");
				if (!ClientUtil.isNullObject(getEmployeeID()))
					title += " "+ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.Employee")+" " + getEmployeeID();
				if (!ClientUtil.isNullObject(getDepartment()))
					title += " "+ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.Department")+" " + getDepartment();
				if (!ClientUtil.isNullObject(getWorkCenter()))
					title += " "+ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.WorkCenter")+" " + getWorkCenter();

				if (!ClientUtil.isNullObject(getFrom()))
					title += " "+ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.From")+" "
							+ ClientUtil.getDateLocalString(getFrom());
				if (!ClientUtil.isNullObject(getTo()))
					title += " "+ManufacturingUtil.getString("TimeCardHomePageByDateSearchPane.To")+" "
							+ ClientUtil.getDateLocalString(getTo());
				return title;
			}
		};
		
		return ui;
	}
}
