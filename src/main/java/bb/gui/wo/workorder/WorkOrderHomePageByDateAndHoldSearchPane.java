/*
 * Builds a thirteen-row home-page search for work order items. It filters by start or due date
 * range, part, part type, vendor or department, project, originator, related document, contact,
 * status, hold flag and company unit with account. The result UI reads each criterion back by
 * position through getValue. It sends the same filters to the server for both the paged query and
 * the total count. Its header title lists only the date, part, type, vendor, project and
 * originator filters that are set.
 */
package bb.gui.wo.workorder;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.ProjectComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.security.user.UserPickPane;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.table.TTable;

public class WorkOrderHomePageByDateAndHoldSearchPane extends HomePageMultiRowSearchPane
{
	public WorkOrderHomePageByDateAndHoldSearchPane()
	{
		// Labels and components pair by index, and the getters in the result UI depend on this
		// order, from 0 for date type to 12 for the account picker. The from date defaults to
		// ClientUtil.getMonthFirstDay().
		super(new String[] { WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.DateType"), WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.From"),
							WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.To"), WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.PartNumber"),
							WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Type"), WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.VendorID"),
							WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Project"), WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Originator"),
							WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.RelatedDoc"), WorkOrderUtil.getString("WorkOrderUIGeneralPane.Contact"),
							WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Status"), WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Hold"),
							WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.ACCT") },

		new JComponent[] { new DateTypeComboBox(new String[] { "STARTDATE", "DUEDATE" }), new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(), new AddressBrowserPickPane(new String[] { Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT }), new ProjectComboBox(),
						new UserPickPane(false, true), new JTextField(), new JTextField(),
						new GeneralStatusComboBox(new String[] { "OPEN", "CLOSED", "NOT APPROVED", "CANCELLED", "ALL" }), new JCheckBox(), new CompanyUnitAccountPickPane() }, WorkOrderUtil
			.getString("WorkOrderHomePageByDateSearchPane.2SearchbyDate"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		WorkOrderItemListUI ui = new WorkOrderItemListUI(false)
		{
			@Override
			protected TTable createTable()
			{
				// Uses the by-date table layout in place of the default table.
				return this.initTableByDate();
			}

			private String getDateType()
			{
				return (String) getValue(0);
			}

			private Date getFromDate()
			{
				return (Date) getValue(1);
			}

			private Date getToDate()
			{
				return (Date) getValue(2);
			}

			private String getPartNumber()
			{
				return (String) getValue(3);
			}

			private String getPartType()
			{
				return (String) getValue(4);
			}

			private String getCustomerID()
			{
				return (String) getValue(5);
			}

			private String getProject()
			{
				return (String) getValue(6);
			}

			private String getOriginator()
			{
				return (String) getValue(7);
			}

			private String getRelatedDoc()
			{
				return (String) getValue(8);
			}

			private String getContact()
			{
				return (String) getValue(9);
			}

			private String getStatus()
			{
				return (String) getValue(10);
			}

			private boolean isHold()
			{
				// Casts and unboxes, so the hold checkbox value must be a non-null Boolean.
				return (Boolean) getValue(11);
			}

			private String getAccountNumber()
			{
				// The account picker yields a string array with the company unit at index 0 and
				// the account number at index 1.
				return ((String[]) getValue(12))[1];
			}

			private String getCompanyUnit()
			{
				return ((String[]) getValue(12))[0];
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				// The server call takes an array of statuses, so the single combo choice is
				// wrapped in a one-element array.
				String[] status =
				{ this.getStatus() };
				// The filters go in the same order as in the count call below, so the pages and
				// the total describe the same set; firstIndex and maxLength limit the server to
				// one page.
				return WorkOrderServerActionManager.getInstance().findWorkOrderItemListResultsByDate(getDateType(), getFromDate(), getToDate(), getPartNumber(), getPartType(),
					getCustomerID(), status, getProject(), getOriginator(), getRelatedDoc(), getContact(), getAccountNumber(), getCompanyUnit(), isHold(), firstIndex, maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException
			{
				String[] status =
				{ this.getStatus() };
				// Same filters as queryFromServer but without paging, giving the total used to
				// size the list.
				return WorkOrderServerActionManager.getInstance().getWorkOrderItemListResultsCountByDate(getDateType(), getFromDate(), getToDate(), getPartNumber(), getPartType(),
					getCustomerID(), status, getProject(), getOriginator(), getRelatedDoc(), getContact(), getAccountNumber(), getCompanyUnit(), isHold());
			}

			@Override
			public String getHeaderTitle()
			{
				// Starts from the work order caption and appends a caption and value for each
				// listed filter that ClientUtil.isNullObject does not treat as empty. For example,
				// a from date plus a part number gives the work order caption, From with the
				// localized date, then the part number caption with its value. Status, hold,
				// contact, related document and account never appear in the title.
				String title = WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.WO");
				if (!ClientUtil.isNullObject(this.getFromDate()))
				{
					title += " " + WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.From") + " " + ClientUtil.getDateLocalString(this.getFromDate());
				}
				if (!ClientUtil.isNullObject(this.getToDate()))
				{
					title += " " + WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.To") + " " + ClientUtil.getDateLocalString(this.getToDate());
				}
				if (!ClientUtil.isNullObject(this.getPartNumber()))
				{
					title += " " + WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.PartNumber") + " " + this.getPartNumber();
				}
				if (!ClientUtil.isNullObject(this.getPartType()))
				{
					title += " " + WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Type") + " " + this.getPartType();
				}
				if (!ClientUtil.isNullObject(this.getCustomerID()))
				{
					title += " " + WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.VendorID") + " " + this.getCustomerID();
				}
				if (!ClientUtil.isNullObject(this.getProject()))
				{
					title += " " + WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Project") + " " + this.getProject();
				}
				if (!ClientUtil.isNullObject(this.getOriginator()))
				{
					title += " " + WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Originator") + " " + this.getOriginator();
				}
				return title;
			}

		};
		return ui;
	}
}
