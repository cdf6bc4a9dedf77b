package bb.gui.swing;

/**
 * Combo box of the check register types, shown translated under "CheckTypeComboBox."; "ALL"
 * selects every type.
 */
public class CheckTypeComboBox extends GeneralComboBox {

	public CheckTypeComboBox() {
		super(new String[] { "ALL", "CHECK", "WIRE" });
	}
}
