package bb.gui.swing.gantt;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * Gantt chart tab of the work order window. Nothing hands it tasks, so it stays an empty white
 * pane.
 */
public class GanttPane extends JPanel {

	public GanttPane() {
		setBackground(Color.WHITE);
	}
}
