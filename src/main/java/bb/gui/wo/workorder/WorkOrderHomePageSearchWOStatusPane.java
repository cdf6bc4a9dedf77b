/*
 * Builds a home-page search form with eight filter rows for top-level work order status and runs
 * the search through a detail thread. Each getter reads one row by its fixed position, so the
 * order of the labels and components passed to the parent constructor must match the indexes 0 to
 * 7 used below. On search, the thread's query reads every filter at query time and passes them to
 * findAllTopMasterWorkOrder. The thread was given a WorkOrderCostUI, while this method itself
 * returns null.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.ProjectComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.DetailThread;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class WorkOrderHomePageSearchWOStatusPane extends HomePageMultiRowSearchPane {
	public WorkOrderHomePageSearchWOStatusPane() {
		// Labels and components are paired by position. The date-type choices are plain strings,
		// and the selected one is sent to the server unchanged. The from date starts at the first
		// day of the current month, while the to date is created without a date.
		super(new String[] {
				WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.DateType"),
				WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.FromDate"),
				WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.ToDate"),
				WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.Project"),
				WorkOrderUtil.getString("WorkOrderHomePageSearchWOStatusPane.WorkOrder"),
				WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.PartNumber"),
				WorkOrderUtil.getString("WorkOrderHomePageMasterWorkOrderSearchPane.partType"),
				WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.isShowMainWO")
		}, new JComponent[] { new DateTypeComboBox(new String[] {
				"REQUESTDATE",
				"WO DATE"
		}),
				new JDatePicker(ClientUtil.getMonthFirstDay()),
				new JDatePicker(),
				new ProjectComboBox(),
				new JTextField(),
				new PartNumberBrowsePane(true),
				new PartTypeWithAllComboBox(),
				new JCheckBox()
		}, "");
		((JCheckBox) getInputComponent(7)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
		// The search button text is replaced after the parent constructor has run, so it shows the
		// status-search label.
		String buttonStr = WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.SearchAllTopMasterWorkOrderStatus");
		getSearchButton().setText(buttonStr);
	}

	/**
	 * Row 0; the cast fails with a ClassCastException if the component order in the constructor
	 * changes.
	 */
	public String getDateType() {
		return (String) ((DateTypeComboBox) getInputComponent(0)).getSelectedItem();
	}

	public Date getFromDate() {
		return ((JDatePicker) getInputComponent(1)).getDate();
	}

	public Date getToDate() {
		return ((JDatePicker) getInputComponent(2)).getDate();
	}

	public String getProjectName() {
		return (String) ((ProjectComboBox) getInputComponent(3)).getSelectedItem();
	}

	public String getWO() {
		return ((JTextField) getInputComponent(4)).getText();
	}

	public String getPartNumber() {
		return ((PartNumberBrowsePane) getInputComponent(5)).getText();
	}

	public String getPartType() {
		return (String) ((PartTypeWithAllComboBox) getInputComponent(6)).getSelectedItem();
	}

	/**
	 * Row 7; the checkbox value is sent to the server as the show-main-work-order flag.
	 */
	public boolean isShowMainWO() {
		return ((JCheckBox) getInputComponent(7)).isSelected();
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// The returned collection is what the detail thread receives from queryFromServer; the
		// literal false and null arguments are fixed positional parameters of the server call.
		new DetailThread(this, new WorkOrderCostUI(false)) {
			public Object queryFromServer() throws ServerActionException {
				Collection<WorkOrderItemListResult> issueList;
				issueList = WorkOrderServerActionManager.getInstance().findAllTopMasterWorkOrder(getFromDate(), getToDate(), getProjectName(), getWO(), getPartNumber(), getPartType(), false,
						isShowMainWO(), null, getDateType());
				return issueList;
			}
		}.execute();

		// No UI is returned here; the results come only through the thread started above.
		return null;
	}
}
