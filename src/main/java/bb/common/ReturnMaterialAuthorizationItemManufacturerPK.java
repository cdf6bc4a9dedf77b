/*
 * Serializable three-part key compared by value through commons-lang EqualsBuilder and
 * HashCodeBuilder, so it can serve as a key in hash-based collections. Every part has a setter, so
 * a key stored in a HashSet or HashMap must not be changed while stored, or lookups stop finding
 * it.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of itemNumber, rmaItemNumber and rmaNumber. All of them take part in equals and
 * hashCode.
 */
public class ReturnMaterialAuthorizationItemManufacturerPK implements Serializable {

	/**
	 * A primitive short, so it defaults to 0, cannot be null and holds -32768 to 32767. An unset
	 * item number therefore compares equal to an explicit 0.
	 */
	private short itemNumber;
	private String rmaItemNumber;
	private String rmaNumber;

	public short getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(short itemNumber) {
		this.itemNumber = itemNumber;
	}

	public String getRmaItemNumber() {
		return rmaItemNumber;
	}

	public void setRmaItemNumber(String rmaItemNumber) {
		this.rmaItemNumber = rmaItemNumber;
	}

	public String getRmaNumber() {
		return rmaNumber;
	}

	public void setRmaNumber(String rmaNumber) {
		this.rmaNumber = rmaNumber;
	}

	/**
	 * Compares the short with == and each string null-safely, so two null strings match but null
	 * against a value does not. Passing null or any other type gives false at the instanceof test.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ReturnMaterialAuthorizationItemManufacturerPK) ) return false;
		ReturnMaterialAuthorizationItemManufacturerPK castOther = (ReturnMaterialAuthorizationItemManufacturerPK) other;
		return new EqualsBuilder()
			.append(this.getItemNumber(), castOther.getItemNumber())
			.append(this.getRmaItemNumber(), castOther.getRmaItemNumber())
			.append(this.getRmaNumber(), castOther.getRmaNumber())
			.isEquals();
	}

	/**
	 * Starts at 17 and multiplies by 37 before adding each part, with a null part adding 0. For
	 * example, itemNumber 0 with both strings null gives (17*37+0)*37*37 = 861101, and itemNumber
	 * 1 gives 862470. Equal keys always hash alike because both methods read the same three
	 * getters.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getItemNumber())
			.append(getRmaItemNumber())
			.append(getRmaNumber())
			.toHashCode();
	}
}
