/*
 * One detail row under a shipper item, filled through setters. Only shippedQty can be read back,
 * and ShipperItemAgent.refresh sums it into the item's total.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class ShipperItemDetailAgent implements Serializable {

	/**
	 * boxNumber and ofBoxNumber are independent Integers. Nothing checks that one does not exceed
	 * the other.
	 */
	private Integer boxNumber;
	private BigDecimal cost;
	private String issuedFrom;
	private String locate;
	private String ncrNumber;
	private Integer ofBoxNumber;
	private String partInQAII;
	/**
	 * A null value here is skipped by the item's total, so it counts as zero there.
	 */
	private BigDecimal shippedQty;
	/**
	 * The set starts empty. setTrackingLog stores the caller's set by reference.
	 */
	private Set trackingLog = new HashSet();

	public void setBoxNumber(Integer boxNumber) {
		this.boxNumber = boxNumber;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public void setIssuedFrom(String issuedFrom) {
		this.issuedFrom = issuedFrom;
	}

	public void setLocate(String locate) {
		this.locate = locate;
	}

	public void setNcrNumber(String ncrNumber) {
		this.ncrNumber = ncrNumber;
	}

	public void setOfBoxNumber(Integer ofBoxNumber) {
		this.ofBoxNumber = ofBoxNumber;
	}

	public void setPartInQAII(String partInQAII) {
		this.partInQAII = partInQAII;
	}

	public BigDecimal getShippedQty() {
		return shippedQty;
	}

	public void setShippedQty(BigDecimal shippedQty) {
		this.shippedQty = shippedQty;
	}

	public void setTrackingLog(Set trackingLog) {
		this.trackingLog = trackingLog;
	}
}
