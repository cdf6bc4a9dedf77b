/*
 * Composite key for a reject-quantity record, made of an NCR number and an integer ii. Equality,
 * hashing and text form are all built from those two fields with Commons Lang builders.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class NonConformanceQuantityPK implements Serializable {

	private Integer ii;
	private String ncrNumber;

	public NonConformanceQuantityPK(String ncrNumber, Integer ii) {
		this.ncrNumber = ncrNumber;
		this.ii = ii;
	}

	/**
	 * Gives the default ToStringBuilder form, the class name and identity hash followed by
	 * [ncrNumber=...,ii=...].
	 */
	public String toString() {
		return new ToStringBuilder(this)
			.append("ncrNumber", ncrNumber)
			.append("ii", ii)
			.toString();
	}

	/**
	 * A null argument or any other type gives false. The fields are compared in order, and a null
	 * matches only another null.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof NonConformanceQuantityPK)) return false;
		NonConformanceQuantityPK castOther = (NonConformanceQuantityPK) other;
		return new EqualsBuilder()
			.append(this.ncrNumber, castOther.ncrNumber)
			.append(this.ii, castOther.ii)
			.isEquals();
	}

	/**
	 * Uses the same two fields as equals, so equal keys hash alike. With both fields null the
	 * result is 17*37*37 = 23273.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.ncrNumber)
			.append(this.ii)
			.toHashCode();
	}
}
