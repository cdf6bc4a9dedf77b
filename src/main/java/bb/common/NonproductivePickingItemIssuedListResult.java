/*
 * Row of a report of issued nonproductive picking items, holding quantities, unit costs, the issue
 * date and the shipment and GL numbers tied to the line. The three amount totals are read-only
 * here, while every report column and the two link numbers have a getter and setter pair.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class NonproductivePickingItemIssuedListResult implements Serializable {

	/**
	 * These amounts have no setter or constructor, so they stay null unless filled by reflection
	 * or deserialization. Nothing in this class derives them from the quantity and cost fields.
	 */
	private BigDecimal avgTotalAmount;
	private BigDecimal issueAvgCostAmount;
	private BigDecimal stdTotalAmount;
	// the columns of the GL NP item report (NonproductivePickingItemReportUI)
	private String pickingNumber;
	private String pickingItemNumber;
	private String partNumber;
	private String partType;
	private String partDesc;
	/**
	 * Both quantities are BigDecimal so fractional amounts stay exact. The class does not relate
	 * qty to issuedQty.
	 */
	private BigDecimal qty;
	private BigDecimal issuedQty;
	/**
	 * Unit costs on three bases. issueAvgCost is set separately from the read-only
	 * issueAvgCostAmount above.
	 */
	private BigDecimal avgCost;
	private BigDecimal stdCost;
	private BigDecimal issueAvgCost;
	/**
	 * The Date is stored and returned by reference, so a caller that changes it afterwards alters
	 * this row.
	 */
	private Date dateIssue;
	// the number of its shipment, by which the parts-issued list opened after it narrows (NonproductivePickingShipUI)
	private String orderNumber;
	// the GL entry that it was made into (makeNonproductivePickingGl), which the report then no longer lists
	private String glNumber;

	public BigDecimal getAvgTotalAmount() {
		return avgTotalAmount;
	}

	public BigDecimal getIssueAvgCostAmount() {
		return issueAvgCostAmount;
	}

	public BigDecimal getStdTotalAmount() {
		return stdTotalAmount;
	}

	public String getPickingNumber() {
		return pickingNumber;
	}

	public void setPickingNumber(String pickingNumber) {
		this.pickingNumber = pickingNumber;
	}

	public String getPickingItemNumber() {
		return pickingItemNumber;
	}

	public void setPickingItemNumber(String pickingItemNumber) {
		this.pickingItemNumber = pickingItemNumber;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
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

	public BigDecimal getIssueAvgCost() {
		return issueAvgCost;
	}

	public void setIssueAvgCost(BigDecimal issueAvgCost) {
		this.issueAvgCost = issueAvgCost;
	}

	public Date getDateIssue() {
		return dateIssue;
	}

	public void setDateIssue(Date dateIssue) {
		this.dateIssue = dateIssue;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getGlNumber() {
		return glNumber;
	}

	public void setGlNumber(String glNumber) {
		this.glNumber = glNumber;
	}
}
