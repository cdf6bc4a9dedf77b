package bb.gui.swing;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Labelled input fields followed by a look-up button; the button and Enter in the text field call
 * lookup(), which subclasses override.
 */
public class GeneralLookUpPane extends JPanel {

	private JTextField textField = null;

	private LookUpButton btnLookup = new LookUpButton();

	/**
	 * One text field, as the look-up pane of the detail windows.
	 */
	public GeneralLookUpPane() {
		this(new String[] { "" }, new JComponent[] { new JTextField(10) });
	}

	public GeneralLookUpPane(String[] labels, JComponent[] components) {
		super(new FlowLayout(FlowLayout.RIGHT, 2, 0));
		setOpaque(false);
		for (int i = 0; i < components.length; i++) {
			if (labels != null && i < labels.length && labels[i] != null && !labels[i].equals("")) {
				add(new JLabel(labels[i]));
			}
			add(components[i]);
			if (textField == null && components[i] instanceof JTextField) {
				textField = (JTextField) components[i];
			}
		}
		add(btnLookup);
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				lookup();
			}
		};
		btnLookup.addActionListener(listener);
		if (textField != null) {
			textField.addActionListener(listener);
		}
	}

	/**
	 * Called by the look-up button; does nothing here.
	 */
	protected void lookup() {
	}

	public JTextField getTextField() {
		return textField;
	}


	public void setLookupText(String text) {
		if (textField != null) {
			textField.setText(text);
		}
	}

	public void setLookupButtonLabel(String label) {
		btnLookup.setText(label);
		btnLookup.setToolTipText(label);
	}

}
