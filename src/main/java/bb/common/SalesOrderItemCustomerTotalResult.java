/*
 * Holds one per-customer total: customer id and name, item count, currency and total amount, each
 * with a getter and setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class SalesOrderItemCustomerTotalResult implements Serializable {

	private String customerId;
	private String customerName;
	/**
	 * A boxed Integer, so an unset count reads null, not 0.
	 */
	private Integer itemCount;
	private String currency;
	/**
	 * May be null, since no zero stands in for an unset total, so sums over rows need a null
	 * check.
	 */
	private BigDecimal total;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Integer getItemCount() {
		return itemCount;
	}

	public void setItemCount(Integer itemCount) {
		this.itemCount = itemCount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}
}
