/*
 * Identity of one vendor attached to a vendor contract price list, usable as a hash key.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of contractNumber and vendorId. All of them take part in equals and hashCode.
 */
public class VendorContractPriceVendorPK implements Serializable {

	private String contractNumber;
	private String vendorId;

	/**
	 * The only constructor needs both parts, but the setters still let either part be replaced
	 * afterwards, which changes the hash code.
	 */
	public VendorContractPriceVendorPK(String contractNumber, String vendorId) {
		this.contractNumber = contractNumber;
		this.vendorId = vendorId;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	/**
	 * Equal only when both the contract number and the vendor id match. EqualsBuilder treats null
	 * against null as a match and null against a value as a mismatch.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof VendorContractPriceVendorPK) ) return false;
		VendorContractPriceVendorPK castOther = (VendorContractPriceVendorPK) other;
		return new EqualsBuilder()
			.append(this.getContractNumber(), castOther.getContractNumber())
			.append(this.getVendorId(), castOther.getVendorId())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getContractNumber())
			.append(getVendorId())
			.toHashCode();
	}
}
