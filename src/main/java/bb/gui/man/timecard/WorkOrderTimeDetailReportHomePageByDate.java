/*
 * A home page search pane for closed time card details. It shows nine labelled criteria and opens
 * a TimeDetailReportUI whose count and page queries read those criteria by position and pass them
 * to TimeCardUtil. The group total checkbox switches the server query to grouped results and hides
 * a set of table columns. Column visibility is refreshed both in checkInput and, later on the
 * event thread, from every count request.
 */
package bb.gui.man.timecard;

import bb.common.BB2Util;
import bb.common.WorkOrderItemPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DepartmentComboBox;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import twaver.table.TTable;
import twaver.table.TTableColumn;

public class WorkOrderTimeDetailReportHomePageByDate extends HomePageMultiRowSearchPane {

	public WorkOrderTimeDetailReportHomePageByDate() {
		// Labels and components are paired by array index, and the getValue(n) calls below depend
		// on that order. Inserting a field shifts every index. From defaults to the first day of
		// the current year; To and the time-off date default to today, all with the time stripped.
		super(new String[] { ManufacturingUtil.getString("TimeDetailReportUI.EmployeeID"),
				ManufacturingUtil.getString("TimeDetailReportUI.Department"),
				WorkOrderUtil.getString("MasterWorkOrderUI.WorkOrder"),
				WorkOrderUtil.getString("SetupWorkOrderItemUI.From"),
				ManufacturingUtil.getString("WorkCenterHomePageByTimeSearchPane.To"),
				ManufacturingUtil.getString("AddSequencePane.Seq"),
				ManufacturingUtil.getString("WorkInstructionGeneralPane.Part"),
				ManufacturingUtil.getString("TimeDetailReportUI.TimeOff"),
				ManufacturingUtil.getString("TimeDetailReportUI.GroupTotal") }, new JComponent[] {
				new EmployeePickerPane(), new DepartmentComboBox(), new JTextField(),
				new JDatePicker(BB2Util.getDateWithoutTime(BB2Util.getYearFirstDate(new Date()))),
				new JDatePicker(BB2Util.getDateWithoutTime(new Date())), new JTextField(),
				new PartNumberBrowsePane(), new JDatePicker(BB2Util.getDateWithoutTime(new Date())), new JCheckBox() },
				ManufacturingUtil.getString("TimeDetailReportUI.Title"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		TimeDetailReportUI listUI = new TimeDetailReportUI() {
			// Splits the work order text at its first dot. "1234.05" gives order "1234" and item
			// "05", and "1.2.3" gives "1" and "2.3". Without a dot the item stays "", and empty
			// input leaves both parts "".
			private WorkOrderItemPK getWorkOrderPK() {
				WorkOrderItemPK pk = new WorkOrderItemPK("", "");
				String input = (String) getValue(2);
				if (BB2Util.isEmptyString(input)) {
					return pk;
				} else if(input.contains(".")) {
					int index = input.indexOf(".");
					pk.setWorkOrderNumber(input.substring(0, index));
					pk.setWorkOrderItemNumber(input.substring(index + 1));
				} else {
					pk.setWorkOrderNumber(input);
				}
				return pk;
			}

			private String getPartNumber() {
				return (String)getValue(6);
			}

			private String getEmployeeID() {
				return (String) getValue(0);
			}

			private String getSeq() {
				return (String) getValue(5);
			}

			private String getDepartment() {
				return (String) getValue(1);
			}

			private Date getFromDate() {
				return (Date) getValue(3);
			}

			private Date getToDate() {
				return (Date) getValue(4);
			}

			private Date getLogoutDate() {
				return (Date) getValue(7);
			}

			// An unset checkbox value counts as false.
			private boolean isGroupSubmitTotal() {
				if (getValue(8) == null) {
					return false;
				}
				return (Boolean) getValue(8);
			}
			
			// Reads the column names stored under the table's "columns" client property. Each of
			// those columns, and its element attribute, is hidden while group total is on and
			// shown while it is off.
			public void updateColumnVisible(TTable table) {
				ArrayList<String> groupHideColumns = (ArrayList<String>)table.getClientProperty("columns");
				for(String columnName : groupHideColumns) {
					TTableColumn column = table.getTableModel().getColumnByName(columnName);
					column.setVisible(!isGroupSubmitTotal());
					column.getElementAttribute().setVisible(!isGroupSubmitTotal());
				}
			}

			public boolean checkInput() throws ServerActionException {
				HyperElementTable table = (HyperElementTable) getTable();
				updateColumnVisible(table);
				return true;
			}

			// firstIndex and maxLength page through the results. The work order text is parsed
			// separately for the number and for the item.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return TimeCardUtil.findClosedTimeCards(isGroupSubmitTotal(), getEmployeeID(), getDepartment(),
														getWorkOrderPK().getWorkOrderNumber(),
														getWorkOrderPK().getWorkOrderItemNumber(), null, 
														getFromDate(), getToDate(), getSeq(), getPartNumber(),
														getLogoutDate(), firstIndex, maxLength);
			}

			public int getTotalCount() throws ServerActionException {
				// The visibility update is queued with invokeLater, so it runs on the event
				// dispatch thread after this count method has returned.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						updateColumnVisible(getTable());
					}
				});
				return TimeCardUtil.getClosedTimeCardCount(isGroupSubmitTotal(), getEmployeeID(), getDepartment(),
														   getWorkOrderPK().getWorkOrderNumber(),
														   getWorkOrderPK().getWorkOrderItemNumber(), null,
														   getFromDate(), getToDate(), getSeq(), getPartNumber(),
														   getLogoutDate());
			}
		};
		return listUI;
	}
}
