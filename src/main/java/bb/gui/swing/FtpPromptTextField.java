package bb.gui.swing;

/**
 * Text field of an FTP path that shows a note on the expected form while it is empty.
 */
public class FtpPromptTextField extends PromptTextField {

	public FtpPromptTextField() {
		super("", bb.gui.base.GeneralUtil.getString("General.FtpPathNote"), true);
	}
}
