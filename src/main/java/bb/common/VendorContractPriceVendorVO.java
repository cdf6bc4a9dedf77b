/*
 * Link between a vendor contract price list and one vendor, with the vendor's address info and a
 * contract name. Equality and hash code use only pk, so a set holds at most one link per pair of
 * contract number and vendor id.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class VendorContractPriceVendorVO extends VO implements Serializable {

	/**
	 * Write-only here: it has a setter but no getter.
	 */
	private String contractName;
	private VendorContractPriceVendorPK pk;
	private CustomerVendorAddressInfoVO vendorInfo;

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public VendorContractPriceVendorPK getPk() {
		return pk;
	}

	public void setPk(VendorContractPriceVendorPK pk) {
		this.pk = pk;
	}

	public CustomerVendorAddressInfoVO getVendorInfo() {
		return vendorInfo;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof VendorContractPriceVendorVO) ) return false;
		VendorContractPriceVendorVO castOther = (VendorContractPriceVendorVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
