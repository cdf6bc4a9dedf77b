/*
 * Reports one part issued to a work order item against bomQty and setupQty, with serial, lot,
 * dates, vendor and ncr details; fields are read through getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public class WorkOrderOverIssueListResult implements Serializable {

	private String workOrderNumber;
	private String workOrderItemNumber;
	private PartPK partPk;
	private String partFrom;
	private String partDescription;
	private Date startDate;
	private Date dateRequired;
	private String vendorId;
	/**
	 * bomQty, setupQty and issueQuantity are stored as given; the class does not compute how far
	 * the issue exceeds either.
	 */
	private BigDecimal bomQty;
	private BigDecimal setupQty;
	private BigDecimal issueQuantity;
	private String serial;
	private String lot;
	/**
	 * Each element maps String keys to BigDecimal values; with no default, getNcr returns null
	 * unless the field was assigned.
	 */
	private Set<Map<String, BigDecimal>> ncr;

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getDateRequired() {
		return dateRequired;
	}

	public String getVendorId() {
		return vendorId;
	}

	public BigDecimal getBomQty() {
		return bomQty;
	}

	public BigDecimal getSetupQty() {
		return setupQty;
	}

	public BigDecimal getIssueQuantity() {
		return issueQuantity;
	}

	public String getSerial() {
		return serial;
	}

	public String getLot() {
		return lot;
	}

	public Set<Map<String, BigDecimal>> getNcr() {
		return ncr;
	}
}
