package bb.gui.swing.gantt;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;

/**
 * Gantt chart: one bar a row for each task, placed by its start and end dates on a time line that
 * spans all tasks. With no tasks the chart is empty.
 */
public class GanttPane extends JPanel {

	private static final int ROW_HEIGHT = 20;

	private List<Task> tasks = new ArrayList<Task>();

	public GanttPane() {
		setBackground(Color.WHITE);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (tasks.isEmpty()) {
			return;
		}
		long start = Long.MAX_VALUE;
		long end = Long.MIN_VALUE;
		for (int i = 0; i < tasks.size(); i++) {
			start = Math.min(start, tasks.get(i).getStartDate().getTime());
			end = Math.max(end, tasks.get(i).getEndDate().getTime());
		}
		double scale = (getWidth() - 20) / (double) Math.max(1, end - start);
		for (int i = 0; i < tasks.size(); i++) {
			Task task = tasks.get(i);
			Date from = task.getStartDate();
			Date to = task.getEndDate();
			int x = 10 + (int) ((from.getTime() - start) * scale);
			int width = Math.max(1, (int) ((to.getTime() - from.getTime()) * scale));
			g.setColor(task.getColor());
			g.fillRect(x, 5 + i * ROW_HEIGHT, width, ROW_HEIGHT - 6);
		}
	}
}
