package bb.gui.swing.renderer;

import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.WorkCalendarWeekDialog;

/**
 * Shows the week days of a task, a comma list of day numbers 1 (Sunday) to 7 as the task edit
 * pane writes them, as day names.
 */
public class TaskWeekRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return getWeekDays(value.toString());
	}

	private static String getWeekDays(String days) {
		String[] names = WorkCalendarWeekDialog.getWeekday();
		StringBuffer buffer = new StringBuffer();
		String[] parts = days.split(",");
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i].trim();
			String name = part;
			if (part.matches("[1-7]")) {
				name = names[Integer.parseInt(part) - 1];
			}
			if (buffer.length() > 0) {
				buffer.append(",");
			}
			buffer.append(name);
		}
		return buffer.toString();
	}
}
