/*
 * Composite key of equimentId and ii, used as the pk of MaintenanceItemVO. Equality and hashing
 * both use exactly those two fields through the Apache Commons Lang builders. As a result, two
 * keys with equal fields match in hash-based collections, and toString prints both fields.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class MaintenanceItemPK implements Serializable {

	/**
	 * The name is spelled equimentId, and the getter, setter and builders all use that spelling.
	 */
	private String equimentId;
	private Integer ii;

	public String getEquimentId() {
		return equimentId;
	}

	public void setEquimentId(String equimentId) {
		this.equimentId = equimentId;
	}

	public Integer getIi() {
		return ii;
	}

	/**
	 * The setters change fields that equals and hashCode depend on, so a key must not change while
	 * it sits in a HashSet or HashMap, or lookups will miss it.
	 */
	public void setIi(Integer ii) {
		this.ii = ii;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("equimentId", equimentId)
			.append("ii", ii)
			.toString();
	}

	public boolean equals(Object other) {
		// instanceof is false for null, so equals(null) returns false without a
		// NullPointerException.
		if (!(other instanceof MaintenanceItemPK)) return false;
		MaintenanceItemPK castOther = (MaintenanceItemPK) other;
		// EqualsBuilder counts two null fields as equal, so two new keys with no fields set are
		// equal.
		return new EqualsBuilder()
			.append(this.equimentId, castOther.equimentId)
			.append(this.ii, castOther.ii)
			.isEquals();
	}

	public int hashCode() {
		// Built from the same two fields as equals, in the same order, so equal keys always give
		// equal hash codes.
		return new HashCodeBuilder()
			.append(this.equimentId)
			.append(this.ii)
			.toHashCode();
	}
}
