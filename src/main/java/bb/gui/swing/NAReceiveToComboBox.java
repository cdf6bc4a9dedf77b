/*
 * Combo box offering the two fixed choices REFDOC and AP.
 */
package bb.gui.swing;

import javax.swing.JComboBox;

public class NAReceiveToComboBox extends JComboBox {

	public NAReceiveToComboBox() {
		super(new String[] { "REFDOC", "AP" });
	}

}
