/*
 * A paged list of task log entries, filtered by a date range and a task name. The three filter
 * values are read from the base list at positions 0, 1 and 2. queryFromServer and getTotalCount
 * send the same filters to CompanySettingServerActionManager, one for a page of results and one
 * for the total count. createTable maps LogTaskVO properties to columns and adds a Detail link
 * column that opens TaskLogDetailUI in a main window tab. The action manager offers the same
 * detail view.
 */
package bb.gui.company;

import bb.common.LogTaskVO;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.table.TTable;

public class TaskLogListUI extends AbstractListUI {

	public TaskLogListUI() {
		super(false);
	}

	/**
	 * The value at position 0 must be a Date or null, or the cast throws ClassCastException.
	 */
	private Date getFromDate() {
		return (Date) getValue(0);
	}

	private Date getToDate() {
		return (Date) getValue(1);
	}

	/**
	 * Position 2 holds the task name filter and must be a String or null.
	 */
	private String getTaskName() {
		return (String) getValue(2);
	}

	/**
	 * 取得查询功能API
	 */
	public Collection queryFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
		// firstIndex and maxLength select the page; the filter order expected here is name, from
		// date, to date.
		return CompanySettingServerActionManager.getInstance().findLogTasks(
				getTaskName(), getFromDate(), getToDate(), firstIndex,
				maxLength);
	}

	/**
	 * 取得记录条数
	 */
	public int getTotalCount() throws ServerActionException {
		// Uses the same three filters as queryFromServer, so the total count matches the pages
		// returned.
		return CompanySettingServerActionManager.getInstance().getLogTasksCount(
				getTaskName(), getFromDate(), getToDate());
	}

	/**
	 * @see bb.gui.base.AbstractListUI#createTable()
	 */
	protected TTable createTable() {
		final HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.ii",
				CompanySettingsUtil.getString("TaskLogHomePage.ID") /*ID*/, false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.name",
				CompanySettingsUtil.getString("TaskLogHomePage.Name") /*任务名称*/, false, new DefaultTableCellRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description",
				CompanySettingsUtil.getString("TaskLogHomePage.Description") /*描述*/, false));
		attributes.add(HyperElementTable.createClientProperty("bb2.startDate",
				CompanySettingsUtil.getString("TaskLogHomePage.StartDate"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.endDate",
				CompanySettingsUtil.getString("TaskLogHomePage.EndDate") /*结束时间*/, false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.comments",
				CompanySettingsUtil.getString("TaskLogHomePage.Comments")/*内容*/, false, new DefaultTableCellRenderer(),
				true));
		// The "bb2.text:" key plus the localized Detail text must be exactly the same string as
		// the one given to setHyperAction below. Otherwise the link is not bound to this column.
		attributes.add(HyperElementTable.createClientProperty("bb2.text:"
				+ CompanySettingsUtil.getString("TaskLogHomePage.Detail"),
				CompanySettingsUtil.getString("TaskLogHomePage.Detail") /*详细信息*/, false,
				new CenteredHyperRenderer(), false, true));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.initExtendColumn();
		table.setHyperAction("bb2.text:"
						+ CompanySettingsUtil.getString("TaskLogHomePage.Detail"),
				new HyperLinkAction() {
					public void hyperLinkClicked(int row, int column,
							Object value) {
						// The clicked row's element carries its LogTaskVO as user object, matching
						// the VO class from getVOClass. Otherwise the cast fails.
						Element element = table.getElementByRowIndex(row);
						LogTaskVO vo = (LogTaskVO) element.getUserObject();
						TaskLogDetailUI ui = new TaskLogDetailUI(vo);
						// The detail view opens as a tab in the main window rather than as a
						// separate dialog.
						AbstractMainUI.getInstance().showTab(ui);
					}
				});
		return table;
	}

	/**
	 * @see bb.gui.base.AbstractListUI#getTitle()
	 */
	public String getTitle() {
		return CompanySettingsUtil.getString("TasksLogHomePage.Title"); /*任务日志*/
	}

	protected Class getVOClass() {
		return LogTaskVO.class;
	}

	/**
	 * @see bb.gui.base.AbstractListUI#createActionManager()
	 */
	protected AbstractActionManager createActionManager() {
		return new DefaultActionManager(this) {
			// Returns a detail view only for LogTaskVO values and null for any other type.
			protected ClientUI getDetailUI(Object vo) {
				if (vo instanceof LogTaskVO) {
					return new TaskLogDetailUI((LogTaskVO) vo);
				}
				return null;
			}

			// Always reports that a detail view exists, so the manager can offer it for the
			// selected row.
			protected boolean hasDetailUI() {
				return true;
			}
		};
	}

}
