/*
 * Serializable two-part key compared by value through commons-lang builders. Both parts have
 * setters, so a key must stay unchanged while it sits in a hash-based collection, or it can no
 * longer be found.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of rmaNumber and rmaItemNumber. All of them take part in equals and hashCode.
 */
public class ReturnMaterialAuthorizationItemPK implements Serializable {

	private String rmaNumber;
	private String rmaItemNumber;

	public String getRmaNumber() {
		return rmaNumber;
	}

	public void setRmaNumber(String rmaNumber) {
		this.rmaNumber = rmaNumber;
	}

	public String getRmaItemNumber() {
		return rmaItemNumber;
	}

	public void setRmaItemNumber(String rmaItemNumber) {
		this.rmaItemNumber = rmaItemNumber;
	}

	/**
	 * Compares rmaNumber, then rmaItemNumber, null-safely: two nulls match and one null does not.
	 * Passing null or any other type returns false at the instanceof test.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ReturnMaterialAuthorizationItemPK) ) return false;
		ReturnMaterialAuthorizationItemPK castOther = (ReturnMaterialAuthorizationItemPK) other;
		return new EqualsBuilder()
			.append(this.getRmaNumber(), castOther.getRmaNumber())
			.append(this.getRmaItemNumber(), castOther.getRmaItemNumber())
			.isEquals();
	}

	/**
	 * Builds the hash from 17, multiplying by 37 before each part in the same order equals uses,
	 * with a null part adding 0. With both strings null the result is 17*37*37 = 23273.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getRmaNumber())
			.append(getRmaItemNumber())
			.toHashCode();
	}
}
