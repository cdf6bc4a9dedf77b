/*
 * Paged list of every task. Rows come from findAllTasks with a first index and a length, and
 * getAllTasksCount gives the total. The table shows seven centered columns. A double-click on a
 * row copies its cells into a TaskResult and opens a TaskDetailUI tab for it.
 */
package bb.gui.company;

import bb.common.TaskVO;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import javax.swing.ListSelectionModel;

import twaver.ElementAttribute;
import twaver.table.TTable;
import twaver.table.TTableAdapter;

public class TaskAllListUI extends AbstractListUI{
	/**
	 * Asks the server for the count of all tasks; queryFromServer supplies the rows themselves,
	 * starting at firstIndex and at most maxLength long.
	 */
	public int getTotalCount() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().
			getAllTasksCount();
	}

	@Override
	protected Class getVOClass() {
		return TaskVO.class;
	}

	@Override
	public Collection queryFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().
			findAllTasks(firstIndex, maxLength);
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		// These seven columns, name through month, are read back by the double-click handler from
		// rowData indexes 2 to 8 in the same order. Reordering them here means changing those
		// indexes too.
		attributes.add(HyperElementTable.createClientProperty("bb2.name", CompanySettingsUtil.getString("TaskListUI.Name"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", CompanySettingsUtil.getString("TaskListUI.Description"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.tmin", CompanySettingsUtil.getString("TaskListUI.Min"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.thrs", CompanySettingsUtil.getString("TaskListUI.Hrs"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.tday", CompanySettingsUtil.getString("TaskListUI.Day"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.tdate", CompanySettingsUtil.getString("TaskListUI.Date"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.tmonth", CompanySettingsUtil.getString("TaskListUI.Month"), false, new CenteredRenderer()));

		table.registerElementClassAttributes(BB2Node.class, attributes);
		// Single selection keeps one task under each click.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		table.initExtendColumn();

		table.getTableModel().addTableListener(new TTableAdapter() {

			public void rowClicked(int clickCount, Vector rowData, int columnIndex) {
				// Single clicks are ignored; only a click count of 2 or more opens the detail tab.
				if (clickCount < 2) {
					return;
				}
				// Each cell is cast to String, so every column read here must hold a String or
				// null. Indexes 0 and 1 are never read.
				TaskResult vo = new TaskResult();
				vo.setName((String)rowData.get(2));
				vo.setDescription((String)rowData.get(3));
				vo.setTmin((String)rowData.get(4));
				vo.setThrs((String)rowData.get(5));
				vo.setTday((String)rowData.get(6));
				vo.setTdate((String)rowData.get(7));
				vo.setTmonth((String)rowData.get(8));
				TaskDetailUI ui = new TaskDetailUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		});

		return table;
	}
	
	public String getTitle() {
		return CompanySettingsUtil.getString("TaskAllListUI.Title");
	}
}
