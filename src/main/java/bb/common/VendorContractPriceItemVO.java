/*
 * One priced part on a vendor contract: list price, discount, comments, description, contract name
 * and three cost figures prefixed bb2. Equality goes through pk alone, so contract items act as
 * unique by contract number, part number and part type in sets and maps.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class VendorContractPriceItemVO extends VO implements Serializable {

	/**
	 * These three values and description have getters only, while contractName has only a setter.
	 */
	private BigDecimal bb2AvgCost;
	private BigDecimal bb2ListPrice;
	private BigDecimal bb2StdCost;
	private String comments;
	private String contractName;
	private String description;
	/**
	 * Discount and list price are independent fields, and nothing here derives a net price from
	 * them.
	 */
	private BigDecimal discount;
	private BigDecimal listPrice;
	private VendorContractPriceItemPK pk;

	public BigDecimal getBb2AvgCost() {
		return bb2AvgCost;
	}

	public BigDecimal getBb2ListPrice() {
		return bb2ListPrice;
	}

	public BigDecimal getBb2StdCost() {
		return bb2StdCost;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public VendorContractPriceItemPK getPk() {
		return pk;
	}

	public void setPk(VendorContractPriceItemPK pk) {
		this.pk = pk;
	}

	/**
	 * Delegates to VendorContractPriceItemPK.equals, so changing the discount or list price does
	 * not affect equality. Two items with null keys are equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof VendorContractPriceItemVO) ) return false;
		VendorContractPriceItemVO castOther = (VendorContractPriceItemVO) other;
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
