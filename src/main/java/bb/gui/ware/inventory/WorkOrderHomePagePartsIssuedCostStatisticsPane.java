/*
 * Home-page search pane for issued part cost statistics, filtered by a date range, project, part
 * number and part type. getSearchResultUI builds a result list whose count and page queries send
 * these filters to the work order server action manager.
 */
package bb.gui.ware.inventory;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.ProjectComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class WorkOrderHomePagePartsIssuedCostStatisticsPane extends HomePageMultiRowSearchPane
{

	public WorkOrderHomePagePartsIssuedCostStatisticsPane()
	{
		// Labels and editors pair by position, and that position is the index later passed to
		// getValue.
		super(
				new String[] { WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.FromDate"), //$NON-NLS-1$
						WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.ToDate"), //$NON-NLS-1$
						WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.Project"), //$NON-NLS-1$
						WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.PartNumber"), //$NON-NLS-1$
						WorkOrderUtil.getString("WorkOrderHomePageMasterWorkOrderSearchPane.partType") },new JComponent[] { new JDatePicker(ClientUtil.getMonthFirstDay()), //$NON-NLS-1$
						new JDatePicker(),new ProjectComboBox(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox() }, //$NON-NLS-1$
				WorkOrderUtil.getString("WorkOrderHomePagePartsIssuedCostStatisticsPane.2SearchWorkOrderIssuedCostStatistics") //$NON-NLS-1$
				);

	}

	public ClientUI getSearchResultUI() throws ServerActionException
	{
		WorkOrderIssueStatisticsResultListUI ui = new WorkOrderIssueStatisticsResultListUI()
		{

			// Indexes 0 to 4 follow the editor order in the constructor; the casts expect dates
			// from the two pickers and strings from the other three editors.
			private Date getFromDate()
			{
				return (Date) getValue(0);
			}

			private Date getToDate()
			{
				return (Date) getValue(1);
			}

			private String getProject()
			{
				return (String) getValue(2);
			}

			private String getPartNumber()
			{
				return (String) getValue(3);
			}

			private String getPartType()
			{
				return (String) getValue(4);
			}

			// The count and page queries pass identical filters, including the trailing empty
			// string, so the total agrees with the rows paged in through firstIndex and maxLength.
			public int getTotalCount() throws ServerActionException
			{
				return WorkOrderServerActionManager.getInstance().getdWorkOrderIssueStatisticsResultsCount(getFromDate(),
						getToDate(), getProject(), getPartNumber(), getPartType(), ""); //$NON-NLS-1$
			}

			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				return WorkOrderServerActionManager.getInstance().findWorkOrderIssueStatisticsResults(getFromDate(),
						getToDate(), getProject(), getPartNumber(), getPartType(), "", firstIndex, maxLength); //$NON-NLS-1$
			}

			// Reuses the search pane's title text as the result header.
			public String getHeaderTitle()
			{
				return WorkOrderUtil.getString("WorkOrderHomePagePartsIssuedCostStatisticsPane.2SearchWorkOrderIssuedCostStatistics"); //$NON-NLS-1$
			}
		};
		return ui;
	}
}
