package bb.common;

import java.io.Serializable;

/**
 * A reason text, such as one of the BIZReason keys, handed back to explain why a request cannot
 * be done.
 */
public class Reason implements Serializable {

	private String reason;

	private Reason(String reason) {
		this.reason = reason;
	}

	public static Reason getInstance(String reason) {
		return new Reason(reason);
	}

	public String getReason() {
		return reason;
	}

	public String toString() {
		return reason;
	}
}
