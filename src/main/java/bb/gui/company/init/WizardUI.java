package bb.gui.company.init;

import bb.gui.ClientUtil;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * The look shared by the company initialization wizard and the setup pages: the background
 * colours of the wizard, its message list and its frame, the required-field label, and the init
 * step a company has when the wizard is done.
 */
public class WizardUI {

	public static final Color WIZARD_BACKGROUND = Color.white;

	public static final Color SCROLL_BACKGROUND = new Color(250, 250, 250);

	public static final Color CENTER_BACKGROUND = new Color(200, 200, 200);

	/** The company's init step once every wizard page is done. */
	public static final String Finished = InitCompanySettingUI.Finished;

	/**
	 * A label marked as the label of a required field.
	 */
	public static JLabel createRequisiteLabel(String text) {
		JLabel label = new JLabel(text);
		ClientUtil.setRequisiteLabel(label);
		return label;
	}
}
