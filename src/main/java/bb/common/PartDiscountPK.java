/*
 * Composite key of a discount made of a discount code and a customer type, both used by equality,
 * hashing and the text form, code first.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartDiscountPK implements Serializable {

	private String customerType;
	private String dCode;

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	/**
	 * The accessors for the field dCode are named getDCode and setDCode.
	 */
	public String getDCode() {
		return dCode;
	}

	public void setDCode(String dCode) {
		this.dCode = dCode;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("dCode", dCode)
			.append("customerType", customerType)
			.toString();
	}

	/**
	 * The same code with another customer type is a different key; nulls match only nulls.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PartDiscountPK)) return false;
		PartDiscountPK castOther = (PartDiscountPK) other;
		return new EqualsBuilder()
			.append(this.dCode, castOther.dCode)
			.append(this.customerType, castOther.customerType)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.dCode)
			.append(this.customerType)
			.toHashCode();
	}
}
