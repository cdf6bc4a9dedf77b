/*
 * Carries one part's cost and schedule result for a work order item, together with an ordered set
 * of per-item detail results and a set of reference values. It holds data only: every member is a
 * getter or setter that reads or stores a field as given. No cost field is derived from another,
 * so totals such as sumCost or diffCost hold whatever value was last set. It defines no equals or
 * hashCode, so two instances are equal only when they are the same object.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class WorkOrderItemPartDetailResult implements Serializable {

	/**
	 * Both keys start null, and neither the setters nor the getters check them.
	 */
	private WorkOrderItemPK woItemPk;
	private PartPK partPk;
	/**
	 * partFrom defaults to INVENTORY, as in WorkOrderItemIssueVO, and status defaults to OPEN.
	 */
	private String partFrom = "INVENTORY";
	private String description = "";
	private BigDecimal quantity = BigDecimal.ZERO;
	private BigDecimal bomCost = BigDecimal.ZERO;
	/**
	 * Each date field gets its own BB2TimeFactory.getBB2Time() call, made as each instance is
	 * constructed, so neither date starts null.
	 */
	private Date startDate = BB2TimeFactory.getBB2Time();
	private Date deliveryDate = BB2TimeFactory.getBB2Time();
	private String wiSetId = "";
	private String status = "OPEN";
	private boolean costAlarm = false;
	private String reviewedBy = "";
	/**
	 * Unlike the schedule dates, reviewedDate starts null and stays null until setReviewedDate is
	 * called.
	 */
	private Date reviewedDate = null;
	private String reviewedDesc = "";
	private BigDecimal varianceCost = BigDecimal.ZERO;
	
	private BigDecimal sumCost = BigDecimal.ZERO;
	private BigDecimal totControlCost = BigDecimal.ZERO;
	private BigDecimal diffCost = BigDecimal.ZERO;
	
	/**
	 * A raw, unordered set; nothing here restricts the element type that callers put in it.
	 */
	private Set refDocTwoes = new HashSet();
	/**
	 * The LinkedHashSet keeps items in insertion order, and duplicates are judged by the equals
	 * and hashCode of WorkOrderItemPartDetailItemResult.
	 */
	private Set<WorkOrderItemPartDetailItemResult> items = new LinkedHashSet<WorkOrderItemPartDetailItemResult>();

	/**
	 * Cost figures come in two parallel groups, plain and Std, and each starts at zero.
	 */
	private BigDecimal issuedCost = BigDecimal.ZERO;
	private BigDecimal shortageCost = BigDecimal.ZERO;
	private BigDecimal bomStdCost = BigDecimal.ZERO;
	private BigDecimal issuedStdCost = BigDecimal.ZERO;
	private BigDecimal shortageStdCost = BigDecimal.ZERO;

	public void setWoItemPk(WorkOrderItemPK woItemPk) {
		this.woItemPk = woItemPk;
	}

	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public void setWiSetId(String wiSetId) {
		this.wiSetId = wiSetId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Stores the caller's set itself, so that set's ordering then applies. Later changes through
	 * either reference alter this result's items, and passing null makes getItems return null.
	 */
	public void setItems(Set<WorkOrderItemPartDetailItemResult> items) {
		this.items = items;
	}

	public void setBomCost(BigDecimal bomCost) {
		this.bomCost = bomCost;
	}

	public void setIssuedCost(BigDecimal issuedCost) {
		this.issuedCost = issuedCost;
	}

	public void setShortageCost(BigDecimal shortageCost) {
		this.shortageCost = shortageCost;
	}

	public WorkOrderItemPK getWoItemPk() {
		return woItemPk;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public String getWiSetId() {
		return wiSetId;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Returns the live set, not a copy, so a caller that adds to it modifies this result directly.
	 */
	public Set<WorkOrderItemPartDetailItemResult> getItems() {
		return items;
	}

	public BigDecimal getBomCost() {
		return bomCost;
	}

	public BigDecimal getIssuedCost() {
		return issuedCost;
	}

	public BigDecimal getShortageCost() {
		return shortageCost;
	}

	public Set getRefDocTwoes() {
		return refDocTwoes;
	}

	public void setRefDocTwoes(Set refDocTwoes) {
		this.refDocTwoes = refDocTwoes;
	}

	public boolean isCostAlarm() {
		return costAlarm;
	}

	public void setCostAlarm(boolean costAlarm) {
		this.costAlarm = costAlarm;
	}

	public String getReviewedBy() {
		return reviewedBy;
	}

	public void setReviewedBy(String reviewedBy) {
		this.reviewedBy = reviewedBy;
	}

	public Date getReviewedDate() {
		return reviewedDate;
	}

	public void setReviewedDate(Date reviewedDate) {
		this.reviewedDate = reviewedDate;
	}

	public String getReviewedDesc() {
		return reviewedDesc;
	}

	public void setReviewedDesc(String reviewedDesc) {
		this.reviewedDesc = reviewedDesc;
	}

	public BigDecimal getDiffCost() {
		return diffCost;
	}

	public void setDiffCost(BigDecimal diffCost) {
		this.diffCost = diffCost;
	}

	public BigDecimal getSumCost() {
		return sumCost;
	}

	public void setSumCost(BigDecimal sumCost) {
		this.sumCost = sumCost;
	}

	public BigDecimal getTotControlCost() {
		return totControlCost;
	}

	public void setTotControlCost(BigDecimal totControlCost) {
		this.totControlCost = totControlCost;
	}

	public BigDecimal getVarianceCost() {
		return varianceCost;
	}

	public void setVarianceCost(BigDecimal varianceCost) {
		this.varianceCost = varianceCost;
	}

	public BigDecimal getBomStdCost() {
		return bomStdCost;
	}

	public void setBomStdCost(BigDecimal bomStdCost) {
		this.bomStdCost = bomStdCost;
	}

	public BigDecimal getIssuedStdCost() {
		return issuedStdCost;
	}

	public void setIssuedStdCost(BigDecimal issuedStdCost) {
		this.issuedStdCost = issuedStdCost;
	}

	public BigDecimal getShortageStdCost() {
		return shortageStdCost;
	}

	public void setShortageStdCost(BigDecimal shortageStdCost) {
		this.shortageStdCost = shortageStdCost;
	}
}
