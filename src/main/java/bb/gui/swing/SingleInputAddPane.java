/*
 * Abstract pane with a label above one text field. Subclasses supply the label text and an add
 * action, and callers read the entry through getFieldText.
 */
package bb.gui.swing;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class SingleInputAddPane extends JPanel {
	VerticalLayout layout = new VerticalLayout(4);

	JLabel label = new JLabel();

	JTextField txtField = new JTextField("");

	public SingleInputAddPane() {
		try {
			init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * getLabelText runs during the superclass constructor, before subclass fields are initialized,
	 * so implementations must not rely on their own instance fields. Any exception here is
	 * printed, not thrown.
	 */
	private void init() {
		label.setText(getLabelText() + ":");

		txtField.setPreferredSize(new Dimension(90, 25));
		this.setLayout(layout);
		this.add(label, null);
		this.add(txtField, null);
	}

	protected abstract void add();

	protected abstract String getLabelText();

	public String getFieldText() {
		return this.txtField.getText();
	}

}
