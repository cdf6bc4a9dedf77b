/*
 * Holds one item number string as a serializable key; commons-lang builders compare and hash it,
 * so keys with equal numbers, or both null, match in sets and maps.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Key made of itemNumber alone; it decides equals and hashCode.
 */
public class RfqMessageItemPK implements Serializable {

	private String itemNumber;

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof RfqMessageItemPK) ) return false;
		RfqMessageItemPK castOther = (RfqMessageItemPK) other;
		return new EqualsBuilder()
			.append(this.getItemNumber(), castOther.getItemNumber())
			.isEquals();
	}

	/**
	 * With the builder's default seeds 17 and 37, a null item number hashes to 629.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getItemNumber())
			.toHashCode();
	}
}
