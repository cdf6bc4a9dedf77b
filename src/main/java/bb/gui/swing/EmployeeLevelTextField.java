package bb.gui.swing;

/**
 * Read-only field of an employee security level, shown as EmployeeLevelComboBox shows it; getText
 * gives the level itself.
 */
public class EmployeeLevelTextField extends DisplayTextField {

	private String value = "";

	public void setText(String text) {
		value = text;
		super.setText(GeneralComboBox.getLabelString("EmployeeLevelComboBox", text));
	}

	public String getText() {
		return value;
	}
}
