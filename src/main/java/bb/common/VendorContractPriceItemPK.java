/*
 * Three-string identity of one part on a vendor contract price list, used as a value key in hashed
 * collections.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of contractNumber, partNumber and partType. All of them take part in equals and
 * hashCode.
 */
public class VendorContractPriceItemPK implements Serializable {

	private String contractNumber;
	private String partNumber;
	private String partType;

	public String getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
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

	/**
	 * Fields are compared in order, and all three must match, so two keys with the same part
	 * number but a different part type are not equal. A null in both keys for the same field
	 * counts as a match.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof VendorContractPriceItemPK) ) return false;
		VendorContractPriceItemPK castOther = (VendorContractPriceItemPK) other;
		return new EqualsBuilder()
			.append(this.getContractNumber(), castOther.getContractNumber())
			.append(this.getPartNumber(), castOther.getPartNumber())
			.append(this.getPartType(), castOther.getPartType())
			.isEquals();
	}

	/**
	 * Hashes the same three fields as equals, so equal keys hash alike. Do not change a field
	 * while the key sits in a HashSet or HashMap.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getContractNumber())
			.append(getPartNumber())
			.append(getPartType())
			.toHashCode();
	}
}
