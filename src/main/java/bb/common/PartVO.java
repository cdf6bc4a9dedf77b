/*
 * Holds one part's master record as a serializable value object, extending VO. Identity depends
 * only on pk: toString, equals, hashCode and uniqueStr read nothing else, so two objects with the
 * same key but different descriptions are equal and collide in a HashSet. Most fields start with
 * non-null defaults (empty strings, zero or one decimals, empty sets). pk, lastUser, version,
 * traceableLevel and partInventory start as null. Every accessor is a plain read or write with no
 * validation, so a setter can put null back in place of a default.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartVO extends VO implements Serializable
{

	/**
	 * The only field that takes part in equality, hashing, toString and uniqueStr. The constructor
	 * leaves it null, so uniqueStr fails until setPk is called. Two unkeyed objects compare equal,
	 * because EqualsBuilder treats two nulls as equal.
	 */
	private PartPK pk;
	private String lastUser;
	/**
	 * Boxed and null by default. Nothing in this class increments it, so any change counting is
	 * done by whoever calls setVersion.
	 */
	private Integer version = null;

	private String origin = "";
	/**
	 * Each of the three date fields builds its own Date from the millisecond value of
	 * BB2TimeFactory.getBB2Time() rather than the system clock. Mutating one of the three dates
	 * does not change the others.
	 */
	private java.util.Date createdDate = new java.util.Date(BB2TimeFactory.getBB2Time().getTime());
	private String owner = "";
	private String modelNumber = "";
	private String buyerCode = "";
	private String commodityCode = "";
	private String productCode = "";
	/**
	 * Defaults to "MAKE", while most other string fields default to the empty string.
	 */
	private String makeBuy = "MAKE";
	private String saleable = "";
	private String traceable = "";
	/**
	 * Boxed so that null can mean "not set", unlike the string fields, which use "" for that.
	 */
	private Byte traceableLevel = null;
	private String newPart = "ENGINEERING USE ONLY";
	private String description = "";
	/**
	 * A new part starts at revision "A".
	 */
	private String revision = "A";
	private java.util.Date revisionDate = new java.util.Date(BB2TimeFactory.getBB2Time().getTime());
	private String hold = "";
	/**
	 * A primitive float that defaults to 0. The other shipping measures are BigDecimal, so only
	 * the weight is subject to binary rounding.
	 */
	private float shippingWeight = 0f;
	private String shippingWeightUnit = "";
	private BigDecimal shippingLength = BigDecimal.ZERO;
	private BigDecimal shippingWidth = BigDecimal.ZERO;
	private BigDecimal shippingDepth = BigDecimal.ZERO;
	private BigDecimal volume = BigDecimal.ZERO;
	private String volumeUnit = "";
	private String partUnit = "";
	private String comment = "";
	private String drawingNumber = "";
	private String drawing = "";
	private String bill = "";
	private String wi = "";
	private String havePicture = "";
	private java.util.Date lastChangeDate = new java.util.Date(BB2TimeFactory.getBB2Time().getTime());
	private String inspectionType = "";
	/**
	 * multiLanguage, vendors and manufacturers are raw Sets, so their element type is not checked
	 * at compile time. Their getters return the live set, so adding to the returned set changes
	 * this object.
	 */
	private Set multiLanguage = new HashSet();
	private Set vendors = new HashSet();
	private Set manufacturers = new HashSet();
	/**
	 * Stays null until setPartInventory is called. Callers must null-check before reading
	 * inventory details through it.
	 */
	private PartInventoryVO partInventory = null;
	private String levels = "";
	private String material = "";
	/**
	 * Defaults to "Y", so a freshly built part reads as active.
	 */
	private String isActivePart = "Y";
	private String salesDrawing = "";
	private String catalog = "";
	private boolean deleted = false;
	private String drawingRev="";
	private String engGroup = "";
	private String securityLevel = "";
	private String partPoUnit = "";
	/**
	 * Defaults to BigDecimal.ONE. Every other BigDecimal field here defaults to zero.
	 */
	private BigDecimal partPoUnitRate = BigDecimal.ONE;
	private String detectionStandard = "";
	private String countryOrigin = "";
	private boolean recoil = false;
	private boolean useBackflush = false;
	/**
	 * Defaults to true. It is the only boolean flag here that does; recoil, useBackflush,
	 * taxExempt and deleted all start false.
	 */
	private boolean discountable = true;
    private boolean taxExempt = false;
	/**
	 * The only typed set in the class; setUnits replaces the reference rather than merging
	 * elements into it.
	 */
	private Set<PartUnitVO> units = new HashSet<PartUnitVO>();
	/**
	 * Defaults to the AllExamines constant instead of an empty string.
	 */
	private String irType = Constant.IRType.AllExamines;
	private BigDecimal multiQtyforApplying = BigDecimal.ZERO;
	private Set boilerplates = new HashSet();
	
	 
	// Default constructor
	public PartVO()
	{
	}



	public PartPK getPk()
	{
		return pk;
	}



	public void setPk(PartPK pk)
	{
		this.pk = pk;
	}



	public String getLastUser()
	{
		return lastUser;
	}



	public void setLastUser(String lastUser)
	{
		this.lastUser = lastUser;
	}



	public String getOrigin()
	{
		return origin;
	}



	public void setOrigin(String origin)
	{
		this.origin = origin;
	}



	public java.util.Date getCreatedDate()
	{
		return createdDate;
	}



	public void setCreatedDate(java.util.Date createdDate)
	{
		this.createdDate = createdDate;
	}



	public String getOwner()
	{
		return owner;
	}



	public void setOwner(String owner)
	{
		this.owner = owner;
	}



	public String getModelNumber()
	{
		return modelNumber;
	}



	public void setModelNumber(String modelNumber)
	{
		this.modelNumber = modelNumber;
	}



	public String getBuyerCode()
	{
		return buyerCode;
	}



	public void setBuyerCode(String buyerCode)
	{
		this.buyerCode = buyerCode;
	}



	public String getCommodityCode()
	{
		return commodityCode;
	}



	public void setCommodityCode(String commodityCode)
	{
		this.commodityCode = commodityCode;
	}



	public String getMakeBuy()
	{
		return makeBuy;
	}



	public void setMakeBuy(String makeBuy)
	{
		this.makeBuy = makeBuy;
	}



	public String getSaleable()
	{
		return saleable;
	}



	public void setSaleable(String saleable)
	{
		this.saleable = saleable;
	}



	public String getTraceable()
	{
		return traceable;
	}



	public void setTraceable(String traceable)
	{
		this.traceable = traceable;
	}

	
	
	public String getNewPart()
	{
		return newPart;
	}



	public void setNewPart(String newPart)
	{
		this.newPart = newPart;
	}



	public String getDescription()
	{
		return description;
	}



	public void setDescription(String description)
	{
		this.description = description;
	}



	public String getRevision()
	{
		return revision;
	}



	public void setRevision(String revision)
	{
		this.revision = revision;
	}



	public java.util.Date getRevisionDate()
	{
		return revisionDate;
	}



	public void setRevisionDate(java.util.Date revisionDate)
	{
		this.revisionDate = revisionDate;
	}



	public String getHold()
	{
		return hold;
	}



	public void setHold(String hold)
	{
		this.hold = hold;
	}



	public float getShippingWeight()
	{
		return shippingWeight;
	}



	public void setShippingWeight(float shippingWeight)
	{
		this.shippingWeight = shippingWeight;
	}



	public String getShippingWeightUnit()
	{
		return shippingWeightUnit;
	}



	public void setShippingWeightUnit(String shippingWeightUnit)
	{
		this.shippingWeightUnit = shippingWeightUnit;
	}



	

	public String getPartUnit()
	{
		return partUnit;
	}



	public void setPartUnit(String partUnit)
	{
		this.partUnit = partUnit;
	}



	public String getComment()
	{
		return comment;
	}



	public void setComment(String comment)
	{
		this.comment = comment;
	}



	public String getDrawingNumber()
	{
		return drawingNumber;
	}



	public void setDrawingNumber(String drawingNumber)
	{
		this.drawingNumber = drawingNumber;
	}



	public String getDrawing()
	{
		return drawing;
	}



	public void setDrawing(String drawing)
	{
		this.drawing = drawing;
	}



	public String getBill()
	{
		return bill;
	}



	public void setBill(String bill)
	{
		this.bill = bill;
	}



	public String getWi()
	{
		return wi;
	}



	public void setWi(String wi)
	{
		this.wi = wi;
	}



	public String getHavePicture()
	{
		return havePicture;
	}



	public void setHavePicture(String havePicture)
	{
		this.havePicture = havePicture;
	}



	public java.util.Date getLastChangeDate()
	{
		return lastChangeDate;
	}



	public void setLastChangeDate(java.util.Date lastChangeDate)
	{
		this.lastChangeDate = lastChangeDate;
	}


	/**
	 * Returns the stored set itself, not a copy.
	 */
	public Set getMultiLanguage()
	{
		return multiLanguage;
	}



	/**
	 * Stores the caller's set reference, so later changes the caller makes to that set show up
	 * here.
	 */
	public void setMultiLanguage(Set multiLanguage)
	{
		this.multiLanguage = multiLanguage;
	}



	public Byte getTraceableLevel()
	{
		return traceableLevel;
	}



	public void setTraceableLevel(Byte traceableLevel)
	{
		this.traceableLevel = traceableLevel;
	}



	public Set getVendors()
	{
		return vendors;
	}



	public void setVendors(Set vendors)
	{
		this.vendors = vendors;
	}



	public Set getManufacturers()
	{
		return manufacturers;
	}



	public Integer getVersion()
	{
		return version;
	}


 
	public String getMaterial()
	{
		return material;
	}



	public String getLevels()
	{
		return levels;
	}


 
	public String getIsActivePart()
	{
		return isActivePart;
	}



	public void setManufacturers(Set manufacturers)
	{
		this.manufacturers = manufacturers;
	}



	public void setVersion(Integer version)
	{
		this.version = version;
	}



	public void setMaterial(String material)
	{
		this.material = material;
	}



	public void setLevels(String levels)
	{
		this.levels = levels;
	}



	public void setIsActivePart(String isActivePart)
	{
		this.isActivePart = isActivePart;
	}



	public void setPartInventory(PartInventoryVO partInventory)
	{
		this.partInventory = partInventory;
	}



	public PartInventoryVO getPartInventory()
	{
		return partInventory;
	}



	public BigDecimal getVolume()
	{
		return volume;
	}



	public void setVolume(BigDecimal volume)
	{
		this.volume = volume;
	}



	public String getVolumeUnit()
	{
		return volumeUnit;
	}



	public void setVolumeUnit(String volumeUnit)
	{
		this.volumeUnit = volumeUnit;
	}



	public BigDecimal getShippingDepth()
	{
		return shippingDepth;
	}



	public void setShippingDepth(BigDecimal shippingDepth)
	{
		this.shippingDepth = shippingDepth;
	}



	public BigDecimal getShippingLength()
	{
		return shippingLength;
	}



	public void setShippingLength(BigDecimal shippingLength)
	{
		this.shippingLength = shippingLength;
	}



	public BigDecimal getShippingWidth()
	{
		return shippingWidth;
	}



	public void setShippingWidth(BigDecimal shippingWidth)
	{
		this.shippingWidth = shippingWidth;
	}
	
    

	public String getSalesDrawing()
	{
		return salesDrawing;
	}



	public void setSalesDrawing(String salesDrawing)
	{
		this.salesDrawing = salesDrawing;
	}



	/**
	 * Prints only the key, so two equal objects always print the same, even when their other
	 * fields differ.
	 */
	public String toString()
	{
		return new ToStringBuilder(this).append("pk", getPk()).toString();
	}
	/**
	 * Uses instanceof rather than a class comparison, so a subclass instance with the same pk is
	 * equal to this one. A null argument fails the instanceof test and returns false.
	 */
	public boolean equals(Object other)
	{
		if (!(other instanceof PartVO))
			return false;
		PartVO castOther = (PartVO) other;
		return new EqualsBuilder().append(getPk(), castOther.getPk()).isEquals();
	}
	/**
	 * Hashes the key alone, which keeps it consistent with equals. Changing pk after the object is
	 * in a HashSet or HashMap leaves it under the old hash, and lookups will then miss it.
	 */
	public int hashCode()
	{
		return new HashCodeBuilder().append(getPk()).toHashCode();
	}

	/**
	 * Joins the VO key, a "#" separator and the PartPK key. For example, parent text "X" and key
	 * text "Y" give "X#Y". It throws NullPointerException while pk is null.
	 */
	public String uniqueStr()
	{
		return super.uniqueStr() + "#" + getPk().uniqueStr();
	}



	public String getCatalog()
	{
		return catalog;
	}



	public void setCatalog(String catalog)
	{
		this.catalog = catalog;
	}



	public String getProductCode()
	{
		return productCode;
	}



	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}



	/**
	 * A flag only. It is not part of equals, so a deleted copy and a live copy with the same key
	 * are still equal.
	 */
	public boolean isDeleted()
	{
		return deleted;
	}



	public void setDeleted(boolean deleted)
	{
		this.deleted = deleted;
	}



	public String getDrawingRev()
	{
		return drawingRev;
	}



	public void setDrawingRev(String drawingRev)
	{
		this.drawingRev = drawingRev;
	}



	public String getSecurityLevel()
	{
		return securityLevel;
	}



	public void setSecurityLevel(String securityLevel)
	{
		this.securityLevel = securityLevel;
	}



	public String getEngGroup()
	{
		return engGroup;
	}



	public void setEngGroup(String engGroup)
	{
		this.engGroup = engGroup;
	}



	public String getPartPoUnit()
	{
		return partPoUnit;
	}



	public void setPartPoUnit(String partPoUnit)
	{
		this.partPoUnit = partPoUnit;
	}



	public BigDecimal getPartPoUnitRate()
	{
		return partPoUnitRate;
	}



	public void setPartPoUnitRate(BigDecimal partPoUnitRate)
	{
		this.partPoUnitRate = partPoUnitRate;
	}



	public String getDetectionStandard()
	{
		return detectionStandard;
	}



	public void setDetectionStandard(String detectionStandard)
	{
		this.detectionStandard = detectionStandard;
	}



	public String getCountryOrigin()
	{
		return countryOrigin;
	}



	public void setCountryOrigin(String countryOrigin)
	{
		this.countryOrigin = countryOrigin;
	}



	public String getInspectionType()
	{
		return inspectionType;
	}



	public void setInspectionType(String inspectionType)
	{
		this.inspectionType = inspectionType;
	}



	public Set<PartUnitVO> getUnits()
	{
		return units;
	}



	public void setUnits(Set<PartUnitVO> units)
	{
		this.units = units;
	}



	public String getIrType()
	{
		return irType;
	}



	public void setIrType(String irType)
	{
		this.irType = irType;
	}



	public boolean isRecoil()
	{
		return recoil;
	}



	public void setRecoil(boolean recoil)
	{
		this.recoil = recoil;
	}



	public boolean isUseBackflush()
	{
		return useBackflush;
	}



	public void setUseBackflush(boolean useBackflush)
	{
		this.useBackflush = useBackflush;
	}



	public boolean isDiscountable()
	{
		return discountable;
	}



	public void setDiscountable(boolean discountable)
	{
		this.discountable = discountable;
	}

	public boolean isTaxExempt()
	{
		return taxExempt;
	}

	public void setTaxExempt(boolean taxExempt)
	{
		this.taxExempt = taxExempt;
	}


	public BigDecimal getMultiQtyforApplying() {
		return multiQtyforApplying;
	}



	public void setMultiQtyforApplying(BigDecimal multiQtyforApplying) {
		this.multiQtyforApplying = multiQtyforApplying;
	}



	public Set getBoilerplates() {
		return boilerplates;
	}



	public void setBoilerplates(Set boilerplates) {
		this.boilerplates = boilerplates;
	}

}
