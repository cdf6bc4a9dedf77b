package bb.gui.swing;

import bb.gui.i18n.BB2Translator;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * Note telling that the fields marked with a red star must be filled.
 */
public class RequiredFieldLabel extends JLabel {

	public RequiredFieldLabel() {
		super("<html><font color='red'>*</font> " + BB2Translator.getString("RequiredFieldLabel.RequiredField") + "</html>");
		setForeground(Color.DARK_GRAY);
	}
}
