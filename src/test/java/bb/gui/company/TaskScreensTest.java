/*
 * Drives the task screens against a stub server. Two tasks are added through TaskAddUI dialogs
 * linked to one TaskUI list; their names come from a SchedulerTaskComboBox, and their schedules
 * are set by clicking buttons and choosing combo box items. The list's table is then read cell by
 * cell through its renderers, and one task is opened in the detail and update screens. A second
 * test types repeat counts padded with spaces and expects them saved as numbers. The helpers find
 * and pick walk the component tree depth-first.
 */
package bb.gui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.TaskVO;
import bb.gui.ClientContext;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.WorkCalendarWeekDialog;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The task screens offer the server's tasks, add two of different names, list them with their
 * day, date and month cells, and open one's detail and update.
 */
public class TaskScreensTest {

	@Test
	public void twoTasksAreAddedListedOpenedAndUpdated() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// Each add dialog is linked to this list, and the table found later in it must hold
			// both tasks.
			TaskUI list = new TaskUI();
			for (int i = 0; i < 2; i++) {
				TaskAddUI add = new TaskAddUI();
				add.setTaskUI(list);
				SchedulerTaskComboBox names = (SchedulerTaskComboBox) find(add, SchedulerTaskComboBox.class);
				// The server offers six task names; index i picks the first one and then the
				// second.
				assertEquals(6, names.getItemCount());
				names.setSelectedIndex(i);
				// the first on the 5th and 20th of each month, the second weekly on Monday and Wednesday
				pick(add, i == 0 ? "05" : "TaskEditPane.Weekly");
				pick(add, i == 0 ? "20" : "Monday");
				if (i == 1) {
					pick(add, "Wednesday");
				}
				assertTrue(add.add());
			}
			HyperElementTable table = (HyperElementTable) find(list, HyperElementTable.class);
			assertEquals(2, table.getRowCount());
			String shown = "";
			for (int c = 0; c < table.getColumnCount(); c++) {
				// prepareRenderer returns the cell's renderer component filled for that cell; its
				// text is joined with "|" so whole cells can be matched.
				shown += ((JLabel) table.prepareRenderer(table.getCellRenderer(0, c), 0, c)).getText() + "|";
			}
			// Day "05" must show as 5, so the days cell reads "|5,20|".
			assertTrue(shown, shown.startsWith("TaskEditPane.BackupInventory|") && shown.contains("|5,20|"));
			shown = "";
			for (int c = 0; c < table.getColumnCount(); c++) {
				shown += ((JLabel) table.prepareRenderer(table.getCellRenderer(1, c), 1, c)).getText() + "|";
			}
			String[] days = WorkCalendarWeekDialog.getWeekday();
			// The weekday names at indices 1 and 3 of getWeekday, joined by a comma, must form one
			// cell.
			assertTrue(shown, shown.contains("|" + days[1] + "," + days[3] + "|"));
			// Row 1 holds the second task, UnReadMessageNotify.
			TaskResult task = (TaskResult) table.getElementByRowIndex(1).getUserObject();
			assertEquals("UnReadMessageNotify", task.getName());
			new TaskDetailUI().setVO(task);
			TaskUpdateUI update = new TaskUpdateUI();
			update.setVO(task);
			update.setTaskUI(list);
			// No result is checked; the test only needs finish to complete without throwing.
			update.finish();
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void aRepeatCountTypedWithSpacesIsSaved() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			TaskAddUI add = new TaskAddUI();
			((SchedulerTaskComboBox) find(add, SchedulerTaskComboBox.class)).setSelectedIndex(0);
			// the fail repeat and repeat delay fields, as the user types them
			for (Component c : ((Container) find(add, TaskEditPane.class)).getComponents()) {
				// Only fields showing "0" are changed, and " 3 " must be saved as 3 despite the
				// spaces.
				if (c instanceof JTextField && "0".equals(((JTextField) c).getText())) {
					((JTextField) c).setText(" 3 ");
				}
			}
			assertTrue(add.add());
			// The first task on a page of up to ten; it is the only one this test adds.
			TaskVO task = CompanySettingServerActionManager.getInstance().findAllTasks(0, 10).iterator().next();
			assertEquals(3, task.getFailRepeat());
			assertEquals(3, task.getRepeatDelay());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Clicks the boxes whose text starts with the text given, and chooses it in the lists that offer it.
	 */
	private static void pick(Container root, String text) {
		// A matching button is clicked and not searched further. Every combo box is asked to
		// select the text, and an uneditable JComboBox ignores an item that is not in its list.
		// String.valueOf turns a null button text into "null", so startsWith never fails on it.
		for (Component c : root.getComponents()) {
			if (c instanceof AbstractButton && String.valueOf(((AbstractButton) c).getText()).startsWith(text)) {
				((AbstractButton) c).doClick();
			} else if (c instanceof JComboBox) {
				((JComboBox) c).setSelectedItem(text);
			} else if (c instanceof Container) {
				pick((Container) c, text);
			}
		}
	}

	/**
	 * Depth-first search that returns the first component of the given type, checking each child's
	 * subtree before its later siblings; returns null when none is found.
	 */
	private static Component find(Container root, Class type) {
		for (Component c : root.getComponents()) {
			// The type is checked before recursing, so a match is returned without searching
			// inside it.
			Component found = type.isInstance(c) ? c : c instanceof Container ? find((Container) c, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
