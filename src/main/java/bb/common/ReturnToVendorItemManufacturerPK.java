/*
 * Serializable three-part key compared by value with commons-lang builders, in the order
 * itemNumber, returnToVendorItemNumber, returnToVendorNumber. Every part has a setter, so a key
 * must not change while it is stored in a HashSet or used as a HashMap key.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of itemNumber, returnToVendorItemNumber and returnToVendorNumber. All of them
 * take part in equals and hashCode.
 */
public class ReturnToVendorItemManufacturerPK implements Serializable {

	/**
	 * Primitive short: it defaults to 0, is never null and ranges from -32768 to 32767, so an
	 * unset number and an explicit 0 give equal keys.
	 */
	private short itemNumber;
	private String returnToVendorItemNumber;
	private String returnToVendorNumber;

	public short getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(short itemNumber) {
		this.itemNumber = itemNumber;
	}

	public String getReturnToVendorItemNumber() {
		return returnToVendorItemNumber;
	}

	public void setReturnToVendorItemNumber(String returnToVendorItemNumber) {
		this.returnToVendorItemNumber = returnToVendorItemNumber;
	}

	public String getReturnToVendorNumber() {
		return returnToVendorNumber;
	}

	public void setReturnToVendorNumber(String returnToVendorNumber) {
		this.returnToVendorNumber = returnToVendorNumber;
	}

	/**
	 * Compares the short with == and each string null-safely: two nulls match, but null against
	 * text does not. Passing null or another type fails the instanceof test and gives false.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ReturnToVendorItemManufacturerPK) ) return false;
		ReturnToVendorItemManufacturerPK castOther = (ReturnToVendorItemManufacturerPK) other;
		return new EqualsBuilder()
			.append(this.getItemNumber(), castOther.getItemNumber())
			.append(this.getReturnToVendorItemNumber(), castOther.getReturnToVendorItemNumber())
			.append(this.getReturnToVendorNumber(), castOther.getReturnToVendorNumber())
			.isEquals();
	}

	/**
	 * Starts at 17 and multiplies by 37 before each part. For example, itemNumber 2 with both
	 * strings null gives (629+2)*37*37 = 863839. Equal keys always hash alike because both methods
	 * read the same getters.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getItemNumber())
			.append(getReturnToVendorItemNumber())
			.append(getReturnToVendorNumber())
			.toHashCode();
	}
}
