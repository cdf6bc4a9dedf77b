/*
 * A mutable two-part key filled through setters. equals compares both parts with EqualsBuilder,
 * and hashCode feeds them to HashCodeBuilder in the same order, so the two methods always agree.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of ii and ownerName. All of them take part in equals and hashCode.
 */
public class ShipListOwnerAttributePK implements Serializable {

	/**
	 * The field is a boxed Byte and may be null. EqualsBuilder compares it with equals, so two
	 * distinct Byte objects holding the same value match.
	 */
	private Byte ii;
	private String ownerName;

	public Byte getIi() {
		return ii;
	}

	public void setIi(Byte ii) {
		this.ii = ii;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof ShipListOwnerAttributePK) ) return false;
		ShipListOwnerAttributePK castOther = (ShipListOwnerAttributePK) other;
		return new EqualsBuilder()
			.append(this.getIi(), castOther.getIi())
			.append(this.getOwnerName(), castOther.getOwnerName())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getIi())
			.append(getOwnerName())
			.toHashCode();
	}
}
