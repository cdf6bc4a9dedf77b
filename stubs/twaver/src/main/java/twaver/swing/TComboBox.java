// Stand-in for the outside library twaver, written from the project's callers.
package twaver.swing;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * A combo box of items.
 */
public class TComboBox extends JComboBox {

	public TComboBox() {
		super();
	}

	public TComboBox(Object[] items) {
		super(items);
	}

	public TComboBox(Vector items) {
		super(items);
	}
}
