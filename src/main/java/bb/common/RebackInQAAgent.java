/*
 * Carries a part, a quantity, a location string, an NCR number, an ii value and a set of tracking
 * log entries as serializable properties, none of them checked.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class RebackInQAAgent implements Serializable {

	private String ii;
	private String locate;
	private String ncrNumber;
	private BB2Part part;
	private BigDecimal quantity;
	/**
	 * The set starts as an empty HashSet, so getTrackingLog returns a non-null set unless
	 * setTrackingLog is given null. The getter returns the live set, so adding to it changes this
	 * object.
	 */
	private Set trackingLog = new HashSet();

	public String getIi() {
		return ii;
	}

	public void setIi(String ii) {
		this.ii = ii;
	}

	public String getLocate() {
		return locate;
	}

	public void setLocate(String locate) {
		this.locate = locate;
	}

	public void setNcrNumber(String ncrNumber) {
		this.ncrNumber = ncrNumber;
	}

	public void setPart(BB2Part part) {
		this.part = part;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public Set getTrackingLog() {
		return trackingLog;
	}

	public void setTrackingLog(Set trackingLog) {
		this.trackingLog = trackingLog;
	}
}
