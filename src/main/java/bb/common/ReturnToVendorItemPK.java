/*
 * Serializable two-part key compared by value with commons-lang builders. Both parts are set only
 * in the constructor and this class has no setters, so a key's hash stays fixed while it is stored
 * in a hash-based collection.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of returnToVendorNumber and returnToVendorItemNumber. All of them take part in
 * equals and hashCode.
 */
public class ReturnToVendorItemPK implements Serializable {

	private String returnToVendorNumber;
	private String returnToVendorItemNumber;

	/**
	 * Takes returnToVendorNumber first and returnToVendorItemNumber second, so swapping the
	 * arguments builds a different key. Either argument may be null.
	 */
	public ReturnToVendorItemPK(String returnToVendorNumber, String returnToVendorItemNumber) {
		this.returnToVendorNumber = returnToVendorNumber;
		this.returnToVendorItemNumber = returnToVendorItemNumber;
	}

	public String getReturnToVendorNumber() {
		return returnToVendorNumber;
	}

	public String getReturnToVendorItemNumber() {
		return returnToVendorItemNumber;
	}

	/**
	 * Compares returnToVendorNumber, then returnToVendorItemNumber, null-safely. Passing null, or
	 * any object that fails the instanceof test, gives false.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ReturnToVendorItemPK) ) return false;
		ReturnToVendorItemPK castOther = (ReturnToVendorItemPK) other;
		return new EqualsBuilder()
			.append(this.getReturnToVendorNumber(), castOther.getReturnToVendorNumber())
			.append(this.getReturnToVendorItemNumber(), castOther.getReturnToVendorItemNumber())
			.isEquals();
	}

	/**
	 * Starts at 17 and multiplies by 37 before each part, with a null part adding 0, so new
	 * ReturnToVendorItemPK(null, null) hashes to 23273.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getReturnToVendorNumber())
			.append(getReturnToVendorItemNumber())
			.toHashCode();
	}
}
