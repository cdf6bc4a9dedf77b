/*
 * One row of a list of parts issued to work order items and still in WIP, with quantities, average
 * and standard unit costs, and matching total amounts. partNumber and partType can only be read,
 * while every other field also has a setter, so a caller fills the row field by field.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WorkOrderItemInWipListResult implements Serializable {

	private String partNumber;
	private String partType;
	// the columns of the WIP list (WOItemInWipListReportListUI): a part issued to a WO item
	private String workOrderNumber;
	private String workOrderItemNumber;
	private String partDesc;
	/**
	 * qty and issuedQty are held separately, and nothing here checks issuedQty against qty.
	 */
	private BigDecimal qty;
	private BigDecimal issuedQty;
	/**
	 * These are unit costs; the class does not multiply them by any quantity.
	 */
	private BigDecimal avgCost;
	private BigDecimal stdCost;
	private Date dateIssue;
	/**
	 * avgTotalAmount and stdTotalAmount are stored as set, not derived from avgCost or stdCost. A
	 * caller that changes a cost or a quantity must reset these totals as well.
	 */
	private BigDecimal avgTotalAmount;
	private BigDecimal stdTotalAmount;

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public void setWorkOrderNumber(String workOrderNumber) {
		this.workOrderNumber = workOrderNumber;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public void setWorkOrderItemNumber(String workOrderItemNumber) {
		this.workOrderItemNumber = workOrderItemNumber;
	}

	public String getPartDesc() {
		return partDesc;
	}

	public void setPartDesc(String partDesc) {
		this.partDesc = partDesc;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public BigDecimal getIssuedQty() {
		return issuedQty;
	}

	public void setIssuedQty(BigDecimal issuedQty) {
		this.issuedQty = issuedQty;
	}

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public void setAvgCost(BigDecimal avgCost) {
		this.avgCost = avgCost;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public void setStdCost(BigDecimal stdCost) {
		this.stdCost = stdCost;
	}

	public Date getDateIssue() {
		return dateIssue;
	}

	public void setDateIssue(Date dateIssue) {
		this.dateIssue = dateIssue;
	}

	public BigDecimal getAvgTotalAmount() {
		return avgTotalAmount;
	}

	public void setAvgTotalAmount(BigDecimal avgTotalAmount) {
		this.avgTotalAmount = avgTotalAmount;
	}

	public BigDecimal getStdTotalAmount() {
		return stdTotalAmount;
	}

	public void setStdTotalAmount(BigDecimal stdTotalAmount) {
		this.stdTotalAmount = stdTotalAmount;
	}
}
