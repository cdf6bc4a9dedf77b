/*
 * Serializable return-material authorization line that extends VO. It holds part identity,
 * quantities, costs and prices, dates, status, comments and a set of manufacturer entries. Most
 * fields are plain getter and setter pairs, and no method computes or checks a value. Identity
 * rests on pk alone, which has a getter but no setter here. Thus equals and hashCode depend only
 * on that key, while every other field can change freely.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ReturnMaterialAuthorizationItemVO extends VO implements Serializable {

	/**
	 * costPerUnit, currentCost, currentStdCost, salesCost, discount, taxRate and extendPrice are
	 * stored independently. Nothing in this class derives extendPrice from quantity, cost,
	 * discount or tax rate.
	 */
	private BigDecimal costPerUnit;
	private BigDecimal currentCost;
	private BigDecimal currentStdCost;
	/**
	 * Boxed Integer, so a missing delay reads as null. Unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer delay;
	private Date delivery;
	private String description;
	private BigDecimal discount;
	private String dwg;
	private BigDecimal extendPrice;
	private String ncrNumber;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * This class never assigns pk. While it stays null, every such item equals every other and all
	 * of them hash to 629, so a HashSet of them keeps only one.
	 */
	private ReturnMaterialAuthorizationItemPK pk;
	private BigDecimal quantity;
	/**
	 * Stored apart from quantity; this class never compares the two.
	 */
	private BigDecimal receivedQuantity;
	/**
	 * Starts as an empty HashSet, so the getter returns an empty set until the setter stores
	 * another value, which may be null.
	 */
	private Set returnMaterialAuthorizationItemManufacturer = new HashSet();
	private String revision;
	private String rmaItemComments;
	private String rmaItemPrivateNotes;
	private BigDecimal salesCost;
	private String status;
	private BigDecimal taxRate;
	private String unit;

	public BigDecimal getCostPerUnit() {
		return costPerUnit;
	}

	public void setCostPerUnit(BigDecimal costPerUnit) {
		this.costPerUnit = costPerUnit;
	}

	public BigDecimal getCurrentCost() {
		return currentCost;
	}

	public void setCurrentCost(BigDecimal currentCost) {
		this.currentCost = currentCost;
	}

	public BigDecimal getCurrentStdCost() {
		return currentStdCost;
	}

	public void setCurrentStdCost(BigDecimal currentStdCost) {
		this.currentStdCost = currentStdCost;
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

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public String getDwg() {
		return dwg;
	}

	public void setDwg(String dwg) {
		this.dwg = dwg;
	}

	public BigDecimal getExtendPrice() {
		return extendPrice;
	}

	public void setExtendPrice(BigDecimal extendPrice) {
		this.extendPrice = extendPrice;
	}

	public String getNcrNumber() {
		return ncrNumber;
	}

	public void setNcrNumber(String ncrNumber) {
		this.ncrNumber = ncrNumber;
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

	public ReturnMaterialAuthorizationItemPK getPk() {
		return pk;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getReceivedQuantity() {
		return receivedQuantity;
	}

	public void setReceivedQuantity(BigDecimal receivedQuantity) {
		this.receivedQuantity = receivedQuantity;
	}

	/**
	 * Returns the live set, not a copy, so changes through the returned reference change this
	 * item.
	 */
	public Set getReturnMaterialAuthorizationItemManufacturer() {
		return returnMaterialAuthorizationItemManufacturer;
	}

	public void setReturnMaterialAuthorizationItemManufacturer(Set returnMaterialAuthorizationItemManufacturer) {
		this.returnMaterialAuthorizationItemManufacturer = returnMaterialAuthorizationItemManufacturer;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getRmaItemComments() {
		return rmaItemComments;
	}

	public void setRmaItemComments(String rmaItemComments) {
		this.rmaItemComments = rmaItemComments;
	}

	public String getRmaItemPrivateNotes() {
		return rmaItemPrivateNotes;
	}

	public void setRmaItemPrivateNotes(String rmaItemPrivateNotes) {
		this.rmaItemPrivateNotes = rmaItemPrivateNotes;
	}

	public BigDecimal getSalesCost() {
		return salesCost;
	}

	public void setSalesCost(BigDecimal salesCost) {
		this.salesCost = salesCost;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Only pk decides equality, so two items with the same key but different quantities or prices
	 * are equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ReturnMaterialAuthorizationItemVO) ) return false;
		ReturnMaterialAuthorizationItemVO castOther = (ReturnMaterialAuthorizationItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * The hash is 17*37 plus pk's hash, which matches equals being based on pk alone.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
