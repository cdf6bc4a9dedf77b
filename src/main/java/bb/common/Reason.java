package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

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

	public boolean equals(Object other) {
		if (!(other instanceof Reason)) {
			return false;
		}
		return new EqualsBuilder().append(reason, ((Reason) other).reason).isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder().append(reason).toHashCode();
	}
}
