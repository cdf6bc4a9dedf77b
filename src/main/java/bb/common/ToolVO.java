/*
 * Holds one tool's master data: identity through a PartPK, descriptive and classification codes,
 * revision, shipping size and weight, and linked sets of manufacturers, multi-language entries and
 * vendors, plus its inventory figures. Equality and hashing use pk alone, so none of the other
 * fields or sets ever affect whether two ToolVOs are equal.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ToolVO extends VO implements Serializable {

	private String bill;
	private String buyerCode;
	private String calibration;
	private String comment;
	private String commodityCode;
	private String description;
	private String drawing;
	private String hold;
	/**
	 * Primitive boolean, so a tool reads as not inactive (false) until the field gets a value.
	 */
	private boolean inactive;
	private String irType;
	private String makeBuy;
	/**
	 * The three sets start empty, so their getters return a non-null set unless a setter passes
	 * null; getters hand back the live set, not a copy, and manufacturers and multiLanguage are
	 * raw Sets whose element type the compiler does not check.
	 */
	private Set manufacturers = new HashSet();
	private String modelNumber;
	private Set multiLanguage = new HashSet();
	/**
	 * Holds a ToolInventoryVO, the tool form of PartInventoryVO, and is null until
	 * setPartInventory is called.
	 */
	private ToolInventoryVO partInventory;
	private String partUnit;
	private PartPK pk;
	private String revision;
	private Date revisionDate;
	private String saleable;
	private BigDecimal shippingDepth;
	private BigDecimal shippingLength;
	/**
	 * shippingWeight is a primitive float while the other dimensions are BigDecimal, so it
	 * defaults to 0.0f, cannot be null, and holds a value like 0.1 only approximately.
	 */
	private float shippingWeight;
	private String shippingWeightUnit;
	private BigDecimal shippingWidth;
	/**
	 * vendors is typed to ToolVendorVO, so membership in this HashSet follows that class's equals
	 * and hashCode.
	 */
	private Set<ToolVendorVO> vendors = new HashSet();
	/**
	 * Boxed Integer, so it reads null until a value is set.
	 */
	private Integer version;
	private BigDecimal volume;
	private String volumeUnit;
	private String wi;

	public String getBill() {
		return bill;
	}

	public String getBuyerCode() {
		return buyerCode;
	}

	public void setBuyerCode(String buyerCode) {
		this.buyerCode = buyerCode;
	}

	public String getCalibration() {
		return calibration;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCommodityCode() {
		return commodityCode;
	}

	public void setCommodityCode(String commodityCode) {
		this.commodityCode = commodityCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDrawing() {
		return drawing;
	}

	public String getHold() {
		return hold;
	}

	public boolean isInactive() {
		return inactive;
	}

	public String getIrType() {
		return irType;
	}

	public void setIrType(String irType) {
		this.irType = irType;
	}

	public String getMakeBuy() {
		return makeBuy;
	}

	public void setMakeBuy(String makeBuy) {
		this.makeBuy = makeBuy;
	}

	public Set getManufacturers() {
		return manufacturers;
	}

	public void setManufacturers(Set manufacturers) {
		this.manufacturers = manufacturers;
	}

	public String getModelNumber() {
		return modelNumber;
	}

	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}

	public Set getMultiLanguage() {
		return multiLanguage;
	}

	public void setMultiLanguage(Set multiLanguage) {
		this.multiLanguage = multiLanguage;
	}

	public ToolInventoryVO getPartInventory() {
		return partInventory;
	}

	public void setPartInventory(ToolInventoryVO partInventory) {
		this.partInventory = partInventory;
	}

	public String getPartUnit() {
		return partUnit;
	}

	public void setPartUnit(String partUnit) {
		this.partUnit = partUnit;
	}

	public PartPK getPk() {
		return pk;
	}

	public void setPk(PartPK pk) {
		this.pk = pk;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public Date getRevisionDate() {
		return revisionDate;
	}

	public String getSaleable() {
		return saleable;
	}

	public void setSaleable(String saleable) {
		this.saleable = saleable;
	}

	public BigDecimal getShippingDepth() {
		return shippingDepth;
	}

	public void setShippingDepth(BigDecimal shippingDepth) {
		this.shippingDepth = shippingDepth;
	}

	public BigDecimal getShippingLength() {
		return shippingLength;
	}

	public void setShippingLength(BigDecimal shippingLength) {
		this.shippingLength = shippingLength;
	}

	public float getShippingWeight() {
		return shippingWeight;
	}

	public void setShippingWeight(float shippingWeight) {
		this.shippingWeight = shippingWeight;
	}

	public String getShippingWeightUnit() {
		return shippingWeightUnit;
	}

	public void setShippingWeightUnit(String shippingWeightUnit) {
		this.shippingWeightUnit = shippingWeightUnit;
	}

	public BigDecimal getShippingWidth() {
		return shippingWidth;
	}

	public void setShippingWidth(BigDecimal shippingWidth) {
		this.shippingWidth = shippingWidth;
	}

	public Set<ToolVendorVO> getVendors() {
		return vendors;
	}

	public void setVendors(Set<ToolVendorVO> vendors) {
		this.vendors = vendors;
	}

	public Integer getVersion() {
		return version;
	}

	public BigDecimal getVolume() {
		return volume;
	}

	public String getVolumeUnit() {
		return volumeUnit;
	}

	public void setVolumeUnit(String volumeUnit) {
		this.volumeUnit = volumeUnit;
	}

	public String getWi() {
		return wi;
	}

	/**
	 * Compares only pk through EqualsBuilder: two ToolVOs with equal pks are equal even if every
	 * other field differs, two with null pks are equal, and a non-ToolVO or null gives false.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ToolVO) ) return false;
		ToolVO castOther = (ToolVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Matches equals by hashing pk alone; with the default 17 and 37 a null pk gives 629 and any
	 * other gives 629 plus pk.hashCode(), so changing pk while the object sits in a HashSet leaves
	 * it filed under the old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
