/*
 * Carries one row of an on-time delivery listing: id, name, total item count, on-time item count
 * and rate. It has getters only, and the rate is returned as stored rather than computed from the
 * counts.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class OntimeDeliveryRateListResult implements Serializable {

	private String id;
	private String name;
	private BigDecimal totalItemCount;
	private BigDecimal onTimeDelivedItemCount;
	private BigDecimal onTimeDeliveryRate;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public BigDecimal getTotalItemCount() {
		return totalItemCount;
	}

	public BigDecimal getOnTimeDelivedItemCount() {
		return onTimeDelivedItemCount;
	}

	public BigDecimal getOnTimeDeliveryRate() {
		return onTimeDeliveryRate;
	}
}
