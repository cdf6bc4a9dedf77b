package bb.gui.swing;

import javax.swing.JTextField;

/**
 * Text field that takes whole numbers only, up to nine digits.
 */
public class DigitalTextField extends JTextField {

	public DigitalTextField() {
		setDocument(new NumberDocument(9));
	}
}
