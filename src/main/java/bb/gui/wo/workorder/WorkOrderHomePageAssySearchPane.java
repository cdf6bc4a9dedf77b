/*
 * Builds a four-row home-page search on work order, part, vendor or department address and date,
 * and returns a list UI of work order items that can be assembled. The list UI fetches the full
 * matching set once in getTotalCount and stores it with setResult. queryFromServer then pages
 * through that stored list in memory, so it depends on getTotalCount having run first.
 */
package bb.gui.wo.workorder;

import bb.common.Constant;
import bb.common.WorkOrderItemCanAssyAgent;
import bb.common.WorkOrderItemCanAssyResult;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class WorkOrderHomePageAssySearchPane extends HomePageMultiRowSearchPane
{
	public WorkOrderHomePageAssySearchPane()
	{
		// Labels and components pair by position, and the result UI reads values back by that
		// position: 0 is the work order text, 1 the part number, 2 the address id and 3 the date.
		// The third label's wording depends on CompanySettingsUtil.isSeparateCVAddress(null).
		super(new String[] { WorkOrderUtil.getString("WorkOrderHomePageAssySearchPane.WO"),
							WorkOrderUtil.getString("WorkOrderHomePageAssySearchPane.Part"),
							WorkOrderUtil.getString(CompanySettingsUtil.isSeparateCVAddress(null) ? "WorkOrderHomePageByDateSearchPane.DepartmentVendorId"
																										: "WorkOrderHomePageByDateSearchPane.CustomerVendorId"),
							WorkOrderUtil.getString("WorkOrderHomePageAssySearchPane.Date") }, new JComponent[] { new JTextField(), new PartNumberBrowsePane(),
																													new AddressBrowserPickPane(new String[] {
																														Constant.CVAddressType.VENDOR,
																														Constant.CVAddressType.DEPARTMENT }),
																													new JDatePicker() },
				WorkOrderUtil.getString("WorkOrderHomePageAssySearchPane.2SearchAllWOItemsCanBeAssy"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		WorkOrderItemCanAssyListUI ui = new WorkOrderItemCanAssyListUI()
		{
			private String getWorkNumber()
			{
				return (String) getValue(0);
			}

			private String getPartNumber()
			{
				return (String) getValue(1);
			}

			private String getVendorID()
			{
				return (String) getValue(2);
			}

			private Date getToDate()
			{
				return (Date) getValue(3);
			}

			@Override
			public int getTotalCount() throws ServerActionException
			{
				WorkOrderItemCanAssyAgent agent = new WorkOrderItemCanAssyAgent();
				agent.setPartNumber(getPartNumber());
				agent.setToDate(getToDate());
				agent.setVendorID(getVendorID());
				agent.setWoNumber(getWorkNumber());
				// The agent carries all four filters, and the server returns the whole matching
				// set rather than one page.
				Collection<WorkOrderItemCanAssyResult> result = WorkOrderServerActionManager.getInstance().getWorkOrderItemCanAssyResults(agent);
				// Stored so that queryFromServer can slice it without another server call.
				this.setResult(result);
				// A null result counts as zero rows.
				if (result == null)
				{
					return 0;
				}
				return result.size();
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				List<WorkOrderItemCanAssyResult> result = getResult();
				// Clamps the end to the list size; for example, firstIndex 40, maxLength 20 and 50
				// results give toIndex 50 and rows 40 to 49.
				int toIndex = Math.min(firstIndex + maxLength, result.size());
				List list = null;
				// When firstIndex equals toIndex, as with firstIndex 0 on an empty list, the whole
				// stored list is returned instead of an empty slice.
				if (firstIndex != toIndex)
				{
					list = result.subList(firstIndex, toIndex);
				}
				else
				{
					list = result;
				}
				return list;
			}
		};
		// The window title and the header use the same string.
		ui.setTitle(WorkOrderUtil.getString("WorkOrderHomePageAssySearchPane.AllWOItemsCanBeAssy"));
		ui.setHeaderTitle(WorkOrderUtil.getString("WorkOrderHomePageAssySearchPane.AllWOItemsCanBeAssy"));
		return ui;
	}
}
