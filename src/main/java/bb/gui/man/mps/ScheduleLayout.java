package bb.gui.man.mps;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;

/**
 * Border layout of the schedule network whose preferred height is at least the height of its
 * center, which the network sets for its work area.
 */
public class ScheduleLayout extends BorderLayout {

	int centerHeight = 800;

	public ScheduleLayout() {
		super();
	}

	public Dimension preferredLayoutSize(Container target) {
		Dimension size = super.preferredLayoutSize(target);
		size.height = Math.max(size.height, centerHeight);
		return size;
	}
}
