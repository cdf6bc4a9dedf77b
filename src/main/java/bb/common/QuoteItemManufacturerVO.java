/*
 * Pairs a manufacturer name and part number with a QuoteItemManufacturerPK and bases equals and
 * hashCode on that key only. Two entries with the same key but different names are therefore
 * equal, and a HashSet keeps just one of them.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class QuoteItemManufacturerVO extends VO implements Serializable {

	private String manufacturerName;
	private String manufacturerPartNumber;
	private QuoteItemManufacturerPK pk;

	public String getManufacturerName() {
		return manufacturerName;
	}

	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}

	public String getManufacturerPartNumber() {
		return manufacturerPartNumber;
	}

	public void setManufacturerPartNumber(String manufacturerPartNumber) {
		this.manufacturerPartNumber = manufacturerPartNumber;
	}

	public QuoteItemManufacturerPK getPk() {
		return pk;
	}

	public void setPk(QuoteItemManufacturerPK pk) {
		this.pk = pk;
	}

	/**
	 * A null or foreign-type argument fails instanceof and returns false; two instances that both
	 * have a null pk are equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof QuoteItemManufacturerVO) ) return false;
		QuoteItemManufacturerVO castOther = (QuoteItemManufacturerVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Hashes the pk alone to match equals, so the result moves whenever the key, or any field
	 * inside it, is changed later.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
