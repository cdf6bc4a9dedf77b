/*
 * Per-customer row holding an id, a name and amounts keyed by a month string.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class MonthSoOrArByCustomerResult implements Serializable {

	private String customerId;
	private String customerName;
	/**
	 * Starts as an empty HashMap, so the getter returns null only after setMonthAmountMap(null).
	 * The getter returns this same map object, so callers add amounts straight into it.
	 */
	private Map<String,BigDecimal> monthAmountMap = new HashMap<String,BigDecimal>();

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

	public Map<String,BigDecimal> getMonthAmountMap() {
		return monthAmountMap;
	}

	public void setMonthAmountMap(Map<String,BigDecimal> monthAmountMap) {
		this.monthAmountMap = monthAmountMap;
	}
}
