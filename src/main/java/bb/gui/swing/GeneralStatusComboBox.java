package bb.gui.swing;

/**
 * Combo box of status codes shown translated under "GeneralStatusComboBox.", as StatusTextField
 * shows them.
 */
public class GeneralStatusComboBox extends GeneralComboBox {

	public GeneralStatusComboBox() {
		this(new String[0]);
	}

	public GeneralStatusComboBox(String[] statuses) {
		super(statuses, "GeneralStatusComboBox");
	}

	/**
	 * The translated label of a status code.
	 */
	public static String getLabelString(String status) {
		return StatusTextField.getShowingText(status);
	}
}
