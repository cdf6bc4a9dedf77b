/*
 * Both strings come in through the constructor, and there are no setters. The fields cannot be
 * changed through the class's methods, so the hash stays stable while the key sits in a map or
 * set.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of commanyName and serialNumber. All of them take part in equals and hashCode.
 */
public class SerialNumberPK implements Serializable {

	private String commanyName;
	private String serialNumber;

	/**
	 * Neither argument is checked. A null is kept as given, and in equals it matches another key's
	 * null in the same position.
	 */
	public SerialNumberPK(String commanyName, String serialNumber) {
		this.commanyName = commanyName;
		this.serialNumber = serialNumber;
	}

	public String getCommanyName() {
		return commanyName;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof SerialNumberPK) ) return false;
		SerialNumberPK castOther = (SerialNumberPK) other;
		return new EqualsBuilder()
			.append(this.getCommanyName(), castOther.getCommanyName())
			.append(this.getSerialNumber(), castOther.getSerialNumber())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getCommanyName())
			.append(getSerialNumber())
			.toHashCode();
	}
}
