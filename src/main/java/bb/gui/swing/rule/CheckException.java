package bb.gui.swing.rule;

/**
 * Thrown by a rule whose check fails; the message is shown to the user.
 */
public class CheckException extends Exception {

	public CheckException(String message) {
		super(message);
	}
}
