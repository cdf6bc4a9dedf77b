/*
 * State of one loaned item line: part identity, quantities loaned, shipped and received, unit
 * price, discount, cost, net amount, delivery date and delay, reference documents and free text.
 * The key, cost, arNet, discount, dwg, partFrom and the received quantity have getters only. Every
 * other field can be set.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OnLoanItemVO extends VO implements Serializable {

	/**
	 * arNet is not computed here from price, discount and quantity. It has no setter and stays
	 * null until filled from outside these methods.
	 */
	private BigDecimal arNet;
	private BigDecimal cost;
	/**
	 * Integer rather than int, so a missing delay reads null, unlike the int delayDays in
	 * NonproductivePickingItemVO.
	 */
	private Integer delay;
	private Date delivery;
	private String description;
	private BigDecimal discount;
	private String dwg;
	private String itemComments;
	private String itemNotes;
	private BigDecimal loanQuantity;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * The key has no setter, so getPk returns null on a fresh instance.
	 */
	private OnLoanItemPK pk;
	private BigDecimal pricePerUnit;
	/**
	 * Only receivedQuantity is read-only, while shippedQuantity and loanQuantity have setters. No
	 * check ties the three together.
	 */
	private BigDecimal receivedQuantity;
	private String refDoc1;
	private String refDoc2;
	private String revision;
	private BigDecimal shippedQuantity;
	private String status;
	private String unit;

	public BigDecimal getArNet() {
		return arNet;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public Integer getDelay() {
		return delay;
	}

	public void setDelay(Integer delay) {
		this.delay = delay;
	}

	public Date getDelivery() {
		return delivery;
	}

	public void setDelivery(Date delivery) {
		this.delivery = delivery;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public String getDwg() {
		return dwg;
	}

	public String getItemComments() {
		return itemComments;
	}

	public void setItemComments(String itemComments) {
		this.itemComments = itemComments;
	}

	public String getItemNotes() {
		return itemNotes;
	}

	public void setItemNotes(String itemNotes) {
		this.itemNotes = itemNotes;
	}

	public BigDecimal getLoanQuantity() {
		return loanQuantity;
	}

	public void setLoanQuantity(BigDecimal loanQuantity) {
		this.loanQuantity = loanQuantity;
	}

	public String getPartFrom() {
		return partFrom;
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

	public OnLoanItemPK getPk() {
		return pk;
	}

	public BigDecimal getPricePerUnit() {
		return pricePerUnit;
	}

	public void setPricePerUnit(BigDecimal pricePerUnit) {
		this.pricePerUnit = pricePerUnit;
	}

	public BigDecimal getReceivedQuantity() {
		return receivedQuantity;
	}

	public String getRefDoc1() {
		return refDoc1;
	}

	public void setRefDoc1(String refDoc1) {
		this.refDoc1 = refDoc1;
	}

	public String getRefDoc2() {
		return refDoc2;
	}

	public void setRefDoc2(String refDoc2) {
		this.refDoc2 = refDoc2;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public BigDecimal getShippedQuantity() {
		return shippedQuantity;
	}

	public void setShippedQuantity(BigDecimal shippedQuantity) {
		this.shippedQuantity = shippedQuantity;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
