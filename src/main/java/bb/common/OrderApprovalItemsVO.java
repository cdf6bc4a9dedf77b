/*
 * Holds one order-approval item as a plain data bean that carries two sets of values side by side:
 * a group of original* fields and a matching group of current fields, such as originalQty with qty
 * and originalExtendPrice with extendPrice. Every accessor reads or writes one field directly, and
 * no method derives one field from another, so keeping the two sets consistent is up to the
 * callers. Identity rests on only three fields, the original part number, the original part type
 * and ii, and equals, hashCode and toString all agree on that trio. The item can refer to its
 * parent approval both by id and by object.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class OrderApprovalItemsVO extends VO implements  Serializable{
	 /**
	  * Together with originalPartNumber and originalPartType this is the whole equality key, and
	  * it starts as null, so unsaved items with the same original part number and type compare
	  * equal.
	  */
	 private Long ii=null;
	 private String action="";
	 /**
	  * The id and the OrderApprovalVO reference below are stored independently, and neither setter
	  * updates the other, so a caller that sets one must set the other to keep them in step.
	  */
	 private Long orderApprovalID=null;
	 private OrderApprovalVO orderApproval=null;
	 
	/**
	 * Strings start empty rather than null, so getters return "" until a setter stores something
	 * else, which may itself be null because no setter checks its argument.
	 */
	private String originalOrderItem="";
	private String originalPartNumber="";
	private String originalPartType="";
	private String originalPartDesc="";
	/**
	 * Amounts start at BigDecimal.ZERO instead of null, so sums or comparisons on a fresh item see
	 * zero; a later setter call can still store null.
	 */
	private BigDecimal originalQty=BigDecimal.ZERO;
	private BigDecimal originalPoQty=BigDecimal.ZERO;
	private BigDecimal originalAvgCost=BigDecimal.ZERO;
	private BigDecimal originalStdCost=BigDecimal.ZERO;
	private BigDecimal originalDiscount=BigDecimal.ZERO;
	private BigDecimal originalTaxRate=BigDecimal.ZERO;
	/**
	 * Unlike the amounts, dates start as null, so a caller must handle a null start or end date on
	 * an item whose dates were never set.
	 */
	private Date originalStartDate=null;
	private Date originalEndDate=null;
	private String originalStatus="";
	
	private String partNumber="";
	private String partType="";
	private BigDecimal qty=BigDecimal.ZERO;
	private BigDecimal poQty=BigDecimal.ZERO;
	private BigDecimal avgCost=BigDecimal.ZERO;
	private BigDecimal stdCost=BigDecimal.ZERO;
	private BigDecimal discount=BigDecimal.ZERO;
	private BigDecimal taxRate=BigDecimal.ZERO;
	
	private Date startDate=null;
	private Date endDate=null;
	/**
	 * Primitive int, so it can never be null and reads 0 until set.
	 */
	private int delayDays=0;
	
	private String revision="";
	private String dwg="";
	private String unit="";
	private String poUnit="";
	/**
	 * This rate alone starts at BigDecimal.ONE rather than ZERO, so a fresh item reports a
	 * one-to-one rate between poUnit and unit.
	 */
	private BigDecimal poUnitRate=BigDecimal.ONE;
	private String shipVia="";
	
	private String description="";
	private String itemComments="";
	private String itemPrivateNotes="";
	
	private String mfg="";
	private String mpn="";
	
	/**
	 * This is the one date set at construction: each new instance takes the value returned by
	 * BB2TimeFactory.getBB2Time() at that moment, and setOriginal can later replace it.
	 */
	private Date original=BB2TimeFactory.getBB2Time();
	private BigDecimal originalExtendPrice=BigDecimal.ZERO;
	private BigDecimal extendPrice=BigDecimal.ZERO;
	private String referenceDoc1="";
	private String referenceDoc2="";
	private String status="";

	/**
	 * Both flags start true, so an item that never has them set reports the requirement as on.
	 */
	private boolean originalIcrRequiredWhenReceiverNa=true;
	private boolean icrRequiredWhenReceiverNa=true;

	/**
	 * Stored as given and never computed from taxRate or the cost fields by this class.
	 */
	private BigDecimal originalCostPerUnitWithTax=BigDecimal.ZERO;
	private BigDecimal costPerUnitWithTax=BigDecimal.ZERO;

	public BigDecimal getAvgCost()
	{
		return avgCost;
	}

	public void setAvgCost(BigDecimal avgCost)
	{
		this.avgCost = avgCost;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	public int getDelayDays()
	{
		return delayDays;
	}

	public void setDelayDays(int delayDays)
	{
		this.delayDays = delayDays;
	}

	public Long getIi()
	{
		return ii;
	}

	public void setIi(Long ii)
	{
		this.ii = ii;
	}

	public Long getOrderApprovalID()
	{
		return orderApprovalID;
	}

	public void setOrderApprovalID(Long orderApprovalID)
	{
		this.orderApprovalID = orderApprovalID;
	}

	public BigDecimal getOriginalAvgCost()
	{
		return originalAvgCost;
	}

	public void setOriginalAvgCost(BigDecimal originalAvgCost)
	{
		this.originalAvgCost = originalAvgCost;
	}

	public BigDecimal getOriginalDiscount()
	{
		return originalDiscount;
	}

	public void setOriginalDiscount(BigDecimal originalDiscount)
	{
		this.originalDiscount = originalDiscount;
	}

	public Date getOriginalEndDate()
	{
		return originalEndDate;
	}

	public void setOriginalEndDate(Date originalEndDate)
	{
		this.originalEndDate = originalEndDate;
	}

	public String getOriginalOrderItem()
	{
		return originalOrderItem;
	}

	public void setOriginalOrderItem(String originalOrderItem)
	{
		this.originalOrderItem = originalOrderItem;
	}

	public String getOriginalPartDesc()
	{
		return originalPartDesc;
	}

	public void setOriginalPartDesc(String originalPartDesc)
	{
		this.originalPartDesc = originalPartDesc;
	}

	public String getOriginalPartNumber()
	{
		return originalPartNumber;
	}

	public void setOriginalPartNumber(String originalPartNumber)
	{
		this.originalPartNumber = originalPartNumber;
	}

	public String getOriginalPartType()
	{
		return originalPartType;
	}

	public void setOriginalPartType(String originalPartType)
	{
		this.originalPartType = originalPartType;
	}

	public BigDecimal getOriginalQty()
	{
		return originalQty;
	}

	public void setOriginalQty(BigDecimal originalQty)
	{
		this.originalQty = originalQty;
	}

	public Date getOriginalStartDate()
	{
		return originalStartDate;
	}

	public void setOriginalStartDate(Date originalStartDate)
	{
		this.originalStartDate = originalStartDate;
	}

	public BigDecimal getOriginalStdCost()
	{
		return originalStdCost;
	}

	public void setOriginalStdCost(BigDecimal originalStdCost)
	{
		this.originalStdCost = originalStdCost;
	}

	public BigDecimal getOriginalTaxRate()
	{
		return originalTaxRate;
	}

	public void setOriginalTaxRate(BigDecimal originalTaxRate)
	{
		this.originalTaxRate = originalTaxRate;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public void setQty(BigDecimal qty)
	{
		this.qty = qty;
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	public BigDecimal getStdCost()
	{
		return stdCost;
	}

	public void setStdCost(BigDecimal stdCost)
	{
		this.stdCost = stdCost;
	}

	public BigDecimal getTaxRate()
	{
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate)
	{
		this.taxRate = taxRate;
	}
	
	public String getAction()
	{
		return action;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public OrderApprovalVO getOrderApproval()
	{
		return orderApproval;
	}

	public void setOrderApproval(OrderApprovalVO orderApproval)
	{
		this.orderApproval = orderApproval;
	}

	/**
	 * The instanceof test makes a null argument or any other type return false, and it also
	 * accepts subclasses. EqualsBuilder compares the three key fields with null-tolerant equals.
	 * For example, two items with originalPartNumber "A", originalPartType "" and ii null are
	 * equal even if their qty values differ. Changing any key field while the item sits in a
	 * hash-based set or map breaks later lookups.
	 */
	public boolean equals(Object other) {
    if ( !(other instanceof OrderApprovalItemsVO) ) return false;
    OrderApprovalItemsVO castOther = (OrderApprovalItemsVO) other;
    return new EqualsBuilder()
        .append(this.getOriginalPartNumber(), castOther.getOriginalPartNumber())
        .append(this.getOriginalPartType(), castOther.getOriginalPartType())
        .append(this.getIi(), castOther.getIi())
        .isEquals();
}

/**
 * Built from the same three fields as equals and in the same order, which is what keeps equal
 * items on equal hash codes; adding a field to only one of the two methods would break hash-based
 * collections.
 */
public int hashCode() {
    return new HashCodeBuilder()
        .append(getOriginalPartNumber())
        .append(getOriginalPartType())
        .append(getIi())
        .toHashCode();
}

/**
 * Prints only the three identity fields, under the labels partnumber, parttype and II, so the
 * current values such as partNumber never appear in the output.
 */
public String toString() {
    return new ToStringBuilder(this)
        .append("partnumber", getOriginalPartNumber())
        .append("parttype", getOriginalPartType())
        .append("II", getIi())
        .toString();
}

public String getPartNumber()
{
	return partNumber;
}

public void setPartNumber(String partNumber)
{
	this.partNumber = partNumber;
}

public String getPartType()
{
	return partType;
}

public void setPartType(String partType)
{
	this.partType = partType;
}

public BigDecimal getOriginalPoQty()
{
	return originalPoQty;
}

public void setOriginalPoQty(BigDecimal originalPoQty)
{
	this.originalPoQty = originalPoQty;
}

public BigDecimal getPoQty()
{
	return poQty;
}

public void setPoQty(BigDecimal poQty)
{
	this.poQty = poQty;
}

public String getDescription()
{
	return description;
}

public void setDescription(String description)
{
	this.description = description;
}

public String getDwg()
{
	return dwg;
}

public void setDwg(String dwg)
{
	this.dwg = dwg;
}

public String getItemComments()
{
	return itemComments;
}

public void setItemComments(String itemComments)
{
	this.itemComments = itemComments;
}

public String getItemPrivateNotes()
{
	return itemPrivateNotes;
}

public void setItemPrivateNotes(String itemPrivateNotes)
{
	this.itemPrivateNotes = itemPrivateNotes;
}

public String getMfg()
{
	return mfg;
}

public void setMfg(String mfg)
{
	this.mfg = mfg;
}

public String getMpn()
{
	return mpn;
}

public void setMpn(String mpn)
{
	this.mpn = mpn;
}

public Date getOriginal()
{
	return original;
}

/**
 * Replaces the construction-time value from BB2TimeFactory; passing null leaves the item with no
 * date here.
 */
public void setOriginal(Date original)
{
	this.original = original;
}

public String getPoUnit()
{
	return poUnit;
}

public void setPoUnit(String poUnit)
{
	this.poUnit = poUnit;
}

public BigDecimal getPoUnitRate()
{
	return poUnitRate;
}

/**
 * Stores any value, including zero or null, without a range check.
 */
public void setPoUnitRate(BigDecimal poUnitRate)
{
	this.poUnitRate = poUnitRate;
}

public String getRevision()
{
	return revision;
}

public void setRevision(String revision)
{
	this.revision = revision;
}

public String getShipVia()
{
	return shipVia;
}

public void setShipVia(String shipVia)
{
	this.shipVia = shipVia;
}

public String getUnit()
{
	return unit;
}

public void setUnit(String unit)
{
	this.unit = unit;
}

public BigDecimal getOriginalExtendPrice()
{
	return originalExtendPrice;
}

public void setOriginalExtendPrice(BigDecimal originalExtendPrice)
{
	this.originalExtendPrice = originalExtendPrice;
}

public BigDecimal getExtendPrice()
{
	return extendPrice;
}

public void setExtendPrice(BigDecimal extendPrice)
{
	this.extendPrice = extendPrice;
}

public String getReferenceDoc1()
{
	return referenceDoc1;
}

public void setReferenceDoc1(String referenceDoc1)
{
	this.referenceDoc1 = referenceDoc1;
}

public String getReferenceDoc2()
{
	return referenceDoc2;
}

public void setReferenceDoc2(String referenceDoc2)
{
	this.referenceDoc2 = referenceDoc2;
}

public String getOriginalStatus()
{
	return originalStatus;
}

public void setOriginalStatus(String originalStatus)
{
	this.originalStatus = originalStatus;
}

public String getStatus()
{
	return status;
}

public void setStatus(String status)
{
	this.status = status;
}

public boolean isOriginalIcrRequiredWhenReceiverNa() {
	return originalIcrRequiredWhenReceiverNa;
}

public void setOriginalIcrRequiredWhenReceiverNa(boolean originalIcrRequiredWhenReceiverNa) {
	this.originalIcrRequiredWhenReceiverNa = originalIcrRequiredWhenReceiverNa;
}

public boolean isIcrRequiredWhenReceiverNa() {
	return icrRequiredWhenReceiverNa;
}

public void setIcrRequiredWhenReceiverNa(boolean icrRequiredWhenReceiverNa) {
	this.icrRequiredWhenReceiverNa = icrRequiredWhenReceiverNa;
}

public BigDecimal getOriginalCostPerUnitWithTax() {
	return originalCostPerUnitWithTax;
}

public void setOriginalCostPerUnitWithTax(BigDecimal originalCostPerUnitWithTax) {
	this.originalCostPerUnitWithTax = originalCostPerUnitWithTax;
}

public BigDecimal getCostPerUnitWithTax() {
	return costPerUnitWithTax;
}

public void setCostPerUnitWithTax(BigDecimal costPerUnitWithTax) {
	this.costPerUnitWithTax = costPerUnitWithTax;
}


}
