/*
 * Carries one location line of an item issue; IssueItemAgent.refresh reads its issuedQty and cost
 * getters to build the issue totals.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class IssueItemDetailAgent implements Serializable {

	private BigDecimal cost;
	private String issuedFrom;
	/**
	 * refresh skips a detail whose issuedQty is null and counts a null cost as zero; with
	 * issuedQty 2 and cost 1.255 it adds 2.510 to the cost total, which refresh(2) rounds half up
	 * to 2.51.
	 */
	private BigDecimal issuedQty;
	private String locate;
	private String orderNumber;
	/**
	 * trackingLog starts as an empty raw Set; setTrackingLog replaces the reference, so passing
	 * null leaves it null.
	 */
	private Set trackingLog = new HashSet();

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public void setIssuedFrom(String issuedFrom) {
		this.issuedFrom = issuedFrom;
	}

	public void setIssuedQty(BigDecimal issuedQty) {
		this.issuedQty = issuedQty;
	}

	public void setLocate(String locate) {
		this.locate = locate;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setTrackingLog(Set trackingLog) {
		this.trackingLog = trackingLog;
	}

	public BigDecimal getIssuedQty() {
		return issuedQty;
	}

	public BigDecimal getCost() {
		return cost;
	}
}
