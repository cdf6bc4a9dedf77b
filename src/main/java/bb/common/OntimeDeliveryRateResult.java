/*
 * Carries on-time delivery figures for one party whose details sit in a
 * CustomerVendorAddressInfoVO: total items, items delivered on time, and the rate. The getters
 * return stored values, and nothing derives the rate from the counts.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class OntimeDeliveryRateResult implements Serializable {

	private CustomerVendorAddressInfoVO addressInfo;
	private BigDecimal onTimeDelivedItemCount;
	private BigDecimal onTimeDeliveryRate;
	private BigDecimal totalItemCount;

	public CustomerVendorAddressInfoVO getAddressInfo() {
		return addressInfo;
	}

	public BigDecimal getOnTimeDelivedItemCount() {
		return onTimeDelivedItemCount;
	}

	public BigDecimal getOnTimeDeliveryRate() {
		return onTimeDeliveryRate;
	}

	public BigDecimal getTotalItemCount() {
		return totalItemCount;
	}
}
