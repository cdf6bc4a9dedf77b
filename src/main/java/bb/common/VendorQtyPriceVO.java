/*
 * Holds one vendor quantity price: its key, a currency, and fromQty and toQty quantities. Its
 * identity rests on the key alone.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class VendorQtyPriceVO extends VO implements Serializable {

	private String currency;
	private BigDecimal fromQty;
	private VendorQtyPricePK pk;
	private BigDecimal toQty;

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setFromQty(BigDecimal fromQty) {
		this.fromQty = fromQty;
	}

	public VendorQtyPricePK getPk() {
		return pk;
	}

	public void setPk(VendorQtyPricePK pk) {
		this.pk = pk;
	}

	public BigDecimal getToQty() {
		return toQty;
	}

	public void setToQty(BigDecimal toQty) {
		this.toQty = toQty;
	}

	/**
	 * Only pk is compared, so two objects with equal keys but a different currency or different
	 * quantities are equal. Two objects whose pk is null are also equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof VendorQtyPriceVO) ) return false;
		VendorQtyPriceVO castOther = (VendorQtyPriceVO) other;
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
