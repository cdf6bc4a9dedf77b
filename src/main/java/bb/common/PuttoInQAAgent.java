/*
 * Groups a BB2Part, a location string, a quantity and a set of ReceiverItemTrackingLogAgent
 * entries into one serializable object.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class PuttoInQAAgent implements Serializable {

	private String locate;
	private BB2Part part;
	/**
	 * Any BigDecimal, or null, is accepted; no sign or zero check is made here.
	 */
	private BigDecimal qty;
	/**
	 * Starts empty, and getTrackingLog returns it live. setTrackingLog stores the caller's set by
	 * reference, so later changes to that set show here.
	 */
	private Set<ReceiverItemTrackingLogAgent> trackingLog = new HashSet<ReceiverItemTrackingLogAgent>();

	public String getLocate() {
		return locate;
	}

	public void setLocate(String locate) {
		this.locate = locate;
	}

	public void setPart(BB2Part part) {
		this.part = part;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public Set<ReceiverItemTrackingLogAgent> getTrackingLog() {
		return trackingLog;
	}

	public void setTrackingLog(Set<ReceiverItemTrackingLogAgent> trackingLog) {
		this.trackingLog = trackingLog;
	}
}
