package bb.gui.swing;

/**
 * Combo box of equipment statuses, shown translated under "EquipmentStatusComboBox.".
 */
public class EquipmentStatusComboBox extends GeneralComboBox {

	public EquipmentStatusComboBox(String[] statuses) {
		super(statuses);
	}
}
