/*
 * Composite key of id and item for a manufacturer contact. Equality and hashing use both fields
 * through the Apache Commons Lang builders, and toString prints both.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ManufacturerContactPK implements Serializable {

	private String id;
	/**
	 * A Short wrapper: the item number is limited to -32768..32767 and is null until set.
	 */
	private Short item;

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * These setters change fields that equals and hashCode use, so a key must not change while it
	 * is stored in a hash-based collection.
	 */
	public void setItem(Short item) {
		this.item = item;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("id", id)
			.append("item", item)
			.toString();
	}

	public boolean equals(Object other) {
		// Returns false for null or for any object that is not this type.
		if (!(other instanceof ManufacturerContactPK)) return false;
		ManufacturerContactPK castOther = (ManufacturerContactPK) other;
		// EqualsBuilder compares the Short values with equals, so two separate Short objects
		// holding the same number match.
		return new EqualsBuilder()
			.append(this.id, castOther.id)
			.append(this.item, castOther.item)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.id)
			.append(this.item)
			.toHashCode();
	}
}
