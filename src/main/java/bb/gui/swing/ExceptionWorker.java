package bb.gui.swing;

import bb.common.InvokeException;
import bb.common.Reason;

/**
 * Reads an exception thrown by a server call: the reason that the server's InvokeException
 * carries, found along the chain of causes, and the message to show for it.
 */
public class ExceptionWorker {

	private Throwable exception;

	private InvokeException invokeException = null;

	public ExceptionWorker(Throwable exception) {
		this.exception = exception;
		Throwable e = exception;
		// at most ten causes are followed, which also ends a cycle of causes
		for (int i = 0; e != null && i < 10; i++) {
			if (e instanceof InvokeException) {
				invokeException = (InvokeException) e;
				break;
			}
			e = e.getCause();
		}
	}

	/**
	 * The reason the server gave, or null when the exception did not come from the server.
	 */
	public Reason getBB2Reason() {
		return invokeException == null ? null : invokeException.getReason();
	}

	/**
	 * The server's reason when there is one, else the message of the innermost cause that has one.
	 */
	public String getMessage() {
		Reason reason = getBB2Reason();
		if (reason != null && reason.getReason() != null) {
			return reason.getReason();
		}
		String message = null;
		for (Throwable e = exception; e != null; e = e.getCause()) {
			if (e.getMessage() != null) {
				message = e.getMessage();
			}
			if (e.getCause() == e) {
				break;
			}
		}
		return message == null ? String.valueOf(exception) : message;
	}
}
