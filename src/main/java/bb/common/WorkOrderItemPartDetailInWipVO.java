/*
 * Holds one row of issued-part data as fields read through getters; nothing in the class assigns
 * them, so a row reaches callers already filled.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A part issued to a work order item that a WIP GL entry holds (WorkOrderInWipDetailListUI): the
 * WO item, the part, the quantities, the day and the costs.
 */
public class WorkOrderItemPartDetailInWipVO extends VO implements Serializable {

	/**
	 * Average and standard cost each come as a unit figure plus a total; the class relates neither
	 * total to qty or issuedQty, so the figures are shown as received.
	 */
	private BigDecimal avgCost;
	private BigDecimal avgTotalAmount;
	/**
	 * getDateIssue returns the stored Date itself, so a caller that changes it changes this row.
	 */
	private Date dateIssue;
	private String glNumber;
	private BigDecimal issuedQty;
	private String partDesc;
	private String partNumber;
	private String partType;
	private BigDecimal qty;
	private BigDecimal stdCost;
	private BigDecimal stdTotalAmount;
	private String workOrderItemNumber;
	private String workOrderNumber;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public BigDecimal getAvgTotalAmount() {
		return avgTotalAmount;
	}

	public Date getDateIssue() {
		return dateIssue;
	}

	public String getGlNumber() {
		return glNumber;
	}

	public BigDecimal getIssuedQty() {
		return issuedQty;
	}

	public String getPartDesc() {
		return partDesc;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public BigDecimal getStdTotalAmount() {
		return stdTotalAmount;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}
}
