/*
 * Carries one line of an RFQ message: unit cost, discount, freight, tax rate, lead time, delay,
 * shipping method, status and comments, tied to the RFQ item it answers. Identity comes from the
 * pk alone, so two lines with equal keys are one element in a hash set even when their prices
 * differ.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class RfqMessageItemVO extends VO implements Serializable {

	private String comments;
	private BigDecimal costPerUnit;
	private int delay;
	private BigDecimal discount;
	private BigDecimal freight;
	private int leadTime;
	private RfqMessageItemPK pk;
	/**
	 * Links back to the requested item and takes no part in equals or hashCode.
	 */
	private RequestForQuoteItemVO rfqItem;
	private String shipVia;
	private String status;
	private BigDecimal taxRate;

	public String getComments() {
		return comments;
	}

	public BigDecimal getCostPerUnit() {
		return costPerUnit;
	}

	public int getDelay() {
		return delay;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public BigDecimal getFreight() {
		return freight;
	}

	public int getLeadTime() {
		return leadTime;
	}

	public RfqMessageItemPK getPk() {
		return pk;
	}

	public RequestForQuoteItemVO getRfqItem() {
		return rfqItem;
	}

	public String getShipVia() {
		return shipVia;
	}

	public String getStatus() {
		return status;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	/**
	 * Null pks on both sides compare equal, and a subclass instance passes the instanceof check.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof RfqMessageItemVO) ) return false;
		RfqMessageItemVO castOther = (RfqMessageItemVO) other;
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
