/*
 * Holds one tracking log entry as plain properties with no checks: a tracking number, a quantity
 * and a due date.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ReceiverItemTrackingLogAgent implements Serializable {

	/**
	 * The getter returns the stored Date object itself, so changes made through it reach this
	 * entry.
	 */
	private Date dueDate;
	private BigDecimal qty;
	private String trackingNumber;

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}
}
