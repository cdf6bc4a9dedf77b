/*
 * Read-only view of one picking item's demand: its composite key, delivery date, delay days, and
 * the quantities on demand and already issued. With only getters, values come from reflection or
 * deserialization, and delayDays reads 0 when unset.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class NonproductivePickingOnDemandResult implements Serializable {

	private int delayDays;
	private Date deliveryDate;
	private NonproductivePickingItemPK pk;
	private BigDecimal quantityIssued;
	private BigDecimal quantityOnDemand;

	public int getDelayDays() {
		return delayDays;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public NonproductivePickingItemPK getPk() {
		return pk;
	}

	public BigDecimal getQuantityIssued() {
		return quantityIssued;
	}

	public BigDecimal getQuantityOnDemand() {
		return quantityOnDemand;
	}
}
