package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ReceiverItemTrackingLogAgent implements Serializable {

	private Date dueDate;
	private BigDecimal qty;
	private String trackingNumber;

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}
}
