/*
 * Keys are built through the four-argument constructor and stay mutable through the setters.
 * Because hashCode reads the current field values, a key must not be changed while it sits in a
 * hashed collection.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of custID, partNumber, partType and partFrom. All of them take part in equals and
 * hashCode.
 */
public class SGCustomerCatalogPK implements Serializable {

	private String custID;
	private String partNumber;
	private String partType;
	private String partFrom;

	public SGCustomerCatalogPK(String custID, String partNumber, String partType, String partFrom) {
		this.custID = custID;
		this.partNumber = partNumber;
		this.partType = partType;
		this.partFrom = partFrom;
	}

	public String getCustID() {
		return custID;
	}

	public void setCustID(String custID) {
		this.custID = custID;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public boolean equals(Object other) {
		// A null or an object of another class yields false, while subclasses pass the instanceof
		// test. EqualsBuilder compares each pair null-safely, so two null fields count as equal.
		if ( !(other instanceof SGCustomerCatalogPK) ) return false;
		SGCustomerCatalogPK castOther = (SGCustomerCatalogPK) other;
		return new EqualsBuilder()
			.append(this.getCustID(), castOther.getCustID())
			.append(this.getPartNumber(), castOther.getPartNumber())
			.append(this.getPartType(), castOther.getPartType())
			.append(this.getPartFrom(), castOther.getPartFrom())
			.isEquals();
	}

	public int hashCode() {
		// HashCodeBuilder starts at 17, and for each field it multiplies by 37 and adds that
		// field's hash, with null adding 0; with all four fields null the result is 17 × 37^4 =
		// 31860737.
		return new HashCodeBuilder()
			.append(getCustID())
			.append(getPartNumber())
			.append(getPartType())
			.append(getPartFrom())
			.toHashCode();
	}
}
