/*
 * Holds one detail row of a received item: a location, a received-to value, the quantity received
 * and a set of tracking entries. ReceiverItemAgent.refresh adds up the receivedQty of these rows.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class ReceiverItemDetailAgent implements Serializable {

	private String location;
	private BigDecimal receivedQty;
	private String receivedTo;
	private Set trackingLog = new HashSet();

	public void setLocation(String location) {
		this.location = location;
	}

	public BigDecimal getReceivedQty() {
		return receivedQty;
	}

	public void setReceivedQty(BigDecimal receivedQty) {
		this.receivedQty = receivedQty;
	}

	public void setReceivedTo(String receivedTo) {
		this.receivedTo = receivedTo;
	}

	public void setTrackingLog(Set trackingLog) {
		this.trackingLog = trackingLog;
	}
}
