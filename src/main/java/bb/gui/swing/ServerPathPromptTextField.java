/*
 * Text field that starts empty and shows the localized server-path note as its prompt.
 */
package bb.gui.swing;

import bb.gui.base.GeneralUtil;

public class ServerPathPromptTextField extends PromptTextField {
	
	public ServerPathPromptTextField() {
		super("", GeneralUtil.getString("General.ServerPathNote"), true);
	}

}
