package bb.gui.swing;

/**
 * Combo box of the local settings, such as "USA" and "CHINA", shown translated.
 */
public class LocalSettingsComboBox extends GeneralComboBox {

	public LocalSettingsComboBox(String[] settings) {
		super(settings);
	}
}
