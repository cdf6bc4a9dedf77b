/*
 * An empty-looking label whose single space gives it one text line of height.
 */
package bb.gui.swing;

import javax.swing.JLabel;

public class JVerticalSpace extends JLabel {
	
	public JVerticalSpace() {
		setText(" ");
	}
}
