package bb.common;

import java.io.Serializable;

/**
 * Thrown by the server when an invoked action is refused; the reason tells why, for example
 * AUTHORIZATION_REQUIRED.
 */
public class InvokeException extends Exception implements Serializable {

	private Reason reason;

	public Reason getReason() {
		return reason;
	}

	public InvokeException(Reason reason) {
		super(reason == null ? null : reason.getReason());
		this.reason = reason;
	}
}
