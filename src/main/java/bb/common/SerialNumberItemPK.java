/*
 * Holds three mutable strings that are filled through the setters after construction. equals and
 * hashCode both read the fields through the getters in the same order, so two keys with equal
 * fields always give equal hashes.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of commanyName, serialNumber and serialNumberItemNumber. All of them take part in
 * equals and hashCode.
 */
public class SerialNumberItemPK implements Serializable {

	private String commanyName;
	private String serialNumber;
	private String serialNumberItemNumber;

	public String getCommanyName() {
		return commanyName;
	}

	public void setCommanyName(String commanyName) {
		this.commanyName = commanyName;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSerialNumberItemNumber() {
		return serialNumberItemNumber;
	}

	public void setSerialNumberItemNumber(String serialNumberItemNumber) {
		this.serialNumberItemNumber = serialNumberItemNumber;
	}

	/**
	 * The instanceof test rejects null and other types before the cast. EqualsBuilder treats a
	 * pair of nulls as a match, so two keys with every field unset are equal. Two keys that differ
	 * only in serialNumberItemNumber, for example 1 against 2, are not equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof SerialNumberItemPK) ) return false;
		SerialNumberItemPK castOther = (SerialNumberItemPK) other;
		return new EqualsBuilder()
			.append(this.getCommanyName(), castOther.getCommanyName())
			.append(this.getSerialNumber(), castOther.getSerialNumber())
			.append(this.getSerialNumberItemNumber(), castOther.getSerialNumberItemNumber())
			.isEquals();
	}

	/**
	 * Changing a field through a setter after the key is placed in a HashSet or HashMap changes
	 * this value, and the entry stays filed under the old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getCommanyName())
			.append(getSerialNumber())
			.append(getSerialNumberItemNumber())
			.toHashCode();
	}
}
