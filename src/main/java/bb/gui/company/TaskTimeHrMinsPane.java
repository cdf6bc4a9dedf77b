package bb.gui.company;

import java.awt.BorderLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A label beside a combo box of the hours (0-23), minutes (0-59) or days of the month (1-31) of a
 * scheduled task. Values go in and out as the strings the task stores.
 */
public class TaskTimeHrMinsPane extends JPanel {

	public static final int HOUR = 0;

	public static final int MINUTE = 1;

	public static final int DATE = 2;

	private JLabel label = new JLabel();

	private JComboBox comboBox = new JComboBox();

	public TaskTimeHrMinsPane() {
		setLayout(new BorderLayout(5, 0));
		add(comboBox, BorderLayout.CENTER);
		add(label, BorderLayout.EAST);
	}

	public void setText(String text) {
		label.setText(text);
	}

	/**
	 * Fills the combo box with the range of the given kind: HOUR, MINUTE or DATE.
	 */
	public void setComboBoxValue(int type) {
		int from = 0;
		int to = 59;
		if (type == HOUR) {
			to = 23;
		} else if (type == DATE) {
			from = 1;
			to = 31;
		}
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		for (int i = from; i <= to; i++) {
			model.addElement(String.valueOf(i));
		}
		comboBox.setModel(model);
	}

	/**
	 * A value that is not in the range, such as a list of several dates, leaves the selection as
	 * it was.
	 */
	public void setValue(String value) {
		if (value == null) {
			return;
		}
		String v = value.trim();
		try {
			v = String.valueOf(Integer.parseInt(v));
		} catch (NumberFormatException e) {
			return;
		}
		comboBox.setSelectedItem(v);
	}

	public String getValue() {
		Object o = comboBox.getSelectedItem();
		return o == null ? "" : o.toString();
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		comboBox.setEnabled(enabled);
	}
}
