/*
 * Gives the default toolkit's screen size and one Robot that every caller shares. The robot is
 * created on the first getRobot call, and the method is synchronized so that two first calls at
 * the same time still build only one.
 */
package bb.gui.swing.capture;

import java.awt.AWTException;
import java.awt.Dimension;
import java.awt.Robot;
import java.awt.Toolkit;

/**
 * The screen size and the robot that takes screen captures.
 */
public class CaptureUtil {

	private static Robot robot = null;

	public static Dimension getScreenSize() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	}

	public static synchronized Robot getRobot() {
		if (robot == null) {
			try {
				robot = new Robot();
			} catch (AWTException e) {
				// The checked AWTException becomes an unchecked exception that keeps only its
				// message, and robot stays null, so a later call tries again.
				throw new IllegalStateException(e.getMessage());
			}
		}
		return robot;
	}
}
