/*
 * Carries one running-account order line as read-only data: order number, sales date, customer,
 * part, quantity, prices, discount and payable method. Only getters are offered, so the fields are
 * filled by means outside these methods.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RunningAccountOrderItemResult implements Serializable {

	private String runningAccountOrderNumber;
	private Date salesDate;
	private String customerId;
	private String partNumber;
	private String description;
	/**
	 * Each BigDecimal here is returned as stored and may be null, so callers must check before
	 * doing arithmetic.
	 */
	private BigDecimal qty;
	private BigDecimal unitPrice;
	private BigDecimal discount;
	private BigDecimal extPrice;
	private String payableMethod;

	public String getRunningAccountOrderNumber() {
		return runningAccountOrderNumber;
	}

	public Date getSalesDate() {
		return salesDate;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public BigDecimal getExtPrice() {
		return extPrice;
	}

	public String getPayableMethod() {
		return payableMethod;
	}
}
