/*
 * Editable state of one nonproductive picking line: part identity, requested and issued quantity,
 * cost and standard cost, delivery and arrival dates, delay in days, and free text. The stock
 * figures on hand, on order and on demand, the unit and the composite key are read-only here.
 * Every other field has a setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class NonproductivePickingItemVO extends VO implements Serializable {

	/**
	 * All Date fields are stored and returned by reference, so changing a returned Date changes
	 * this object.
	 */
	private Date arriveDate;
	private String comments;
	/**
	 * cost and stdCost are separate BigDecimal values, and nothing here keeps them in step.
	 */
	private BigDecimal cost;
	/**
	 * As a primitive int this defaults to 0, not null, when unset. The class does not compute it
	 * from the dates.
	 */
	private int delayDays;
	private Date deliveryDate;
	private String description;
	private String dwg;
	private BigDecimal issuedQuantity;
	private String notes;
	private Date original;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * The key has no setter, so getPk returns null on a fresh instance until the key is filled
	 * from outside these methods.
	 */
	private NonproductivePickingItemPK pk;
	private BigDecimal quantity;
	private String revision;
	private String status;
	private BigDecimal stdCost;
	/**
	 * The stock figures have getters only and start as null, so callers must handle null before
	 * doing arithmetic on them.
	 */
	private BigDecimal onHand;
	private BigDecimal onOrder;
	private BigDecimal onDemand;
	private String unit;

	public BigDecimal getOnHand() {
		return onHand;
	}

	public BigDecimal getOnOrder() {
		return onOrder;
	}

	public BigDecimal getOnDemand() {
		return onDemand;
	}

	public String getUnit() {
		return unit;
	}

	public Date getArriveDate() {
		return arriveDate;
	}

	public void setArriveDate(Date arriveDate) {
		this.arriveDate = arriveDate;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public int getDelayDays() {
		return delayDays;
	}

	public void setDelayDays(int delayDays) {
		this.delayDays = delayDays;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDwg() {
		return dwg;
	}

	public void setDwg(String dwg) {
		this.dwg = dwg;
	}

	public BigDecimal getIssuedQuantity() {
		return issuedQuantity;
	}

	public void setIssuedQuantity(BigDecimal issuedQuantity) {
		this.issuedQuantity = issuedQuantity;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Date getOriginal() {
		return original;
	}

	public void setOriginal(Date original) {
		this.original = original;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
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

	public NonproductivePickingItemPK getPk() {
		return pk;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public void setStdCost(BigDecimal stdCost) {
		this.stdCost = stdCost;
	}
}
