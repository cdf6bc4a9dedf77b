package bb.gui.swing;



/**
 * Shows an address type (customer, vendor, department) translated under "CVAddressTypeComboBox.".
 */
public class CVAddressTypeRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return GeneralComboBox.getLabelString("CVAddressTypeComboBox", value.toString());
	}
}
