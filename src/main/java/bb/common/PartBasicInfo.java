package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Part record whose identity is only its PartPK: equals, hashCode and toString ignore every other
 * field, so two instances with the same key but different descriptions or prices compare equal and
 * collapse into one entry in a HashSet.
 */
public class PartBasicInfo 
    implements Serializable {

    /**
     * The ORDER_BY constants are property paths for a query alias "ps", not column names; they
     * only work where the query names the part entity "ps" and its key "pk".
     */
    public static final String ORDER_BY_PARTNUMBER = "ps.pk.partNumber";
    
    public static final String ORDER_BY_PARTTYPE = "ps.pk.partType";
    
    public static final String ORDER_BY_DESCRIPTION = "ps.description";
    
    /**
     * Sorting by weight uses the path "shippingWeight", while the field here is named weight, so
     * renaming either side silently breaks this sort.
     */
    public static final String ORDER_BY_WEIGHT = "ps.shippingWeight";
    
    public static final String ORDER_BY_BUYERCODE = "ps.buyerCode";
    
    public static final String ORDER_BY_HOLD = "ps.hold";
    
    public static final String ORDER_BY_DRAWING = "ps.drawing";
    
    public static final String ORDER_BY_MODELNUMBER = "ps.modelNumber";
    
    public static final String ORDER_BY_COMMODITYCODE = "ps.commodityCode";
    
    public static final String ORDER_BY_PARTUNIT = "ps.partUnit";
    
    /**
     * Organization sorts on the engGroup property, which the engGroup field below holds.
     */
    public static final String ORDER_BY_ORGANIZATION = "ps.engGroup";
    
    public static final String ORDER_BY_SECURITYLEVEL = "ps.securityLevel";
    
    public static final String ORDER_BY_MAKEBUY = "ps.makeBuy";
    
    public static final String ORDER_BY_BILL = "ps.bill";
    
    public static final String ORDER_BY_LASTUSER = "ps.lastUser";
    
    public static final String ORDER_BY_ORIGIN = "ps.origin";
    
    public static final String ORDER_BY_LASTCHANGEDATE = "ps.lastChangeDate";
    
    public static final String ORDER_BY_PRODUCTCODE = "ps.productCode";
    
    /**
     * Sole identity key. It is null after the default constructor, and equality then holds between
     * any two instances that have no key.
     */
    protected PartPK partPk;
    
    protected String revision = "";
    
    protected String hold = "";

    protected String drawing = "";

    protected String bill = "";

    protected String traceable = "";
    
    /**
     * Unlike most String fields, lastUser and origin start as null rather than "", so callers must
     * null-check them.
     */
    protected String lastUser;
    
    private Date lastChangeDate = null;
    
    protected String origin;

    /** 描述 */
    protected String description = "";

    protected String wi = "";
    
    /** 单位 */
    private String partUnit = "";

    /** 自制或外购 */
    private String makeBuy = "";

    /** 重量 */
    private float weight = 0f;

    /** 重量单位 */
    private String weightUnit = "";
    
    /** 体积 */
    private BigDecimal volume = BigDecimal.ZERO;
    
    /** 体积单位 */
    private String volumeUnit = "";

    /** 买方代码 */
    private String buyerCode = "";

    /** 材料 */
    private String material = "";

    /** 型号 */
    private String modelNumber = "";

    /** 商品代码 */
    private String commodityCode = "";
    
    /** 产品代码 */
    private String productCode = "";
    
    /** 销售图号 */
    private String salesDrawing = "";
    
    /** 有无图片 */
    private String havePicture = "";
    
    /** 是否可销售 */
    private String saleable;
    
    /** 组织机构 */
    private String engGroup = "";
    
    /** 密级 */
    private String securityLevel = "";
    
    /** 检查标准 */
    private String detectionStandard = "";
    
    /** 原产地 */
    private String countryOrigin = "";
    
    /** 提前期 */
    private BigDecimal leadTime = BigDecimal.ZERO;
    
    /** 价格 */
    private String price = "0.00";
    
    /**
     * Raw, untyped Set; the element type is not fixed by this class. The setter replaces the set
     * reference, and the getter returns the live set, so changes made through it change this
     * object.
     */
    private Set listPrices = new HashSet();
    
    /**
     * Default constructor.
     */
    public PartBasicInfo() {        
    }
    
    /**
     * Only the key is set; every other field keeps its default.
     */
    public PartBasicInfo(PartPK pk) {
        this.partPk = pk;
    }

    /**
     * @return the partPk
     */
    public PartPK getPartPk() {
        return partPk;
    }

    /**
     * @param partPk the partPk to set
     */
    public void setPartPk(PartPK partPk) {
        this.partPk = partPk;
    }
    
    /**
     * return the revision
     */
    public String getRevision() {
        return revision;
    }
    
    /**
     * setting the revision
     * 
     * @param revision the revision to set
     */
    public void setRevision(String revision) {
        this.revision = revision;
    }

    /**
     * @return the hold
     */
    public String getHold() {
        return hold;
    }

    /**
     * @param hold the hold to set
     */
    public void setHold(String hold) {
        this.hold = hold;
    }

    /**
     * @return the drawing
     */
    public String getDrawing() {
        return drawing;
    }

    /**
     * @param drawing the drawing to set
     */
    public void setDrawing(String drawing) {
        this.drawing = drawing;
    }

    /**
     * @return the bill
     */
    public String getBill() {
        return bill;
    }

    /**
     * @param bill the bill to set
     */
    public void setBill(String bill) {
        this.bill = bill;
    }
    
    /**
     * @return the wi
     */
    public String getWi() {
        return wi;
    }

    /**
     * @param wi the wi to set
     */
    public void setWi(String wi) {
        this.wi = wi;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * @return the traceable
     */
    public String getTraceable() {
        return traceable;
    }    
    
    /**
     * @return the partUnit
     */
    public String getPartUnit() {
        return partUnit;
    }

    /**
     * @return the makeBuy
     */
    public String getMakeBuy() {
        return makeBuy;
    }

    /**
     * @return the weight
     */
    public float getWeight() {
        return weight;
    }

    /**
     * @return the weightUnit
     */
    public String getWeightUnit() {
        return weightUnit;
    }

    /**
     * @return the buyerCode
     */
    public String getBuyerCode() {
        return buyerCode;
    }

    /**
     * @param traceable the traceable to set
     */
    public void setTraceable(String traceable) {
        this.traceable = traceable;
    }
        
    /**
     * @param partUnit the partUnit to set
     */
    public void setPartUnit(String partUnit) {
        this.partUnit = partUnit;
    }

    /**
     * @param makeBuy the makeBuy to set
     */
    public void setMakeBuy(String makeBuy) {
        this.makeBuy = makeBuy;
    }

    /**
     * @param weight the weight to set
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * @param weightUnit the weightUnit to set
     */
    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * @param buyerCode the buyerCode to set
     */
    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }

    /**
     * @return the material
     */
    public String getMaterial() {
        return material;
    }

    /**
     * @param material the material to set
     */
    public void setMaterial(String material) {
        this.material = material;
    }

    /**
     * @return the commodityCode
     */
    public String getCommodityCode() {
        return commodityCode;
    }

    /**
     * @param commodityCode the commodityCode to set
     */
    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    /**
     * @return the modelNumber
     */
    public String getModelNumber() {
        return modelNumber;
    }

    /**
     * @param modelNumber the modelNumber to set
     */
    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    /**
     * @return the volume
     */
    public BigDecimal getVolume() {
        return volume;
    }

    /**
     * @param volume the volume to set
     */
    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    /**
     * @return the volumeUnit
     */
    public String getVolumeUnit() {
        return volumeUnit;
    }

    /**
     * @param volumeUnit the volumeUnit to set
     */
    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }
    
    public String getSalesDrawing() {
        return salesDrawing;
    }

    public void setSalesDrawing(String salesDrawing) {
        this.salesDrawing = salesDrawing;
    }

    public String getHavePicture() {
        return havePicture;
    }

    public void setHavePicture(String havePicture) {
        this.havePicture = havePicture;
    }
    
    public String getSaleable() {
        return saleable;
    }

    public void setSaleable(String saleable) {
        this.saleable = saleable;
    }

    /**
     * Compares only the part key. A subclass instance with the same key also counts as equal,
     * because instanceof accepts subclasses.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof PartBasicInfo) ) return false;
        PartBasicInfo castOther = (PartBasicInfo) other;
        return new EqualsBuilder()
            .append(this.getPartPk(), castOther.getPartPk())
            .isEquals();
    }

    /**
     * Must stay consistent with equals: hash only the fields that equals compares.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(this.getPartPk())
            .toHashCode();
    }

    /**
     * Prints only the key, so logs show no other field values.
     */
    public String toString() {
        return new ToStringBuilder(this)
            .append("PartPK", this.partPk)
            .toString();
    }
    
    /**
     * @return the productCode
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * @param productCode the productCode to set
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * @return the securityLevel
     */
    public String getSecurityLevel() {
        return securityLevel;
    }

    /**
     * @param securityLevel the securityLevel to set
     */
    public void setSecurityLevel(String securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * @return the engGroup
     */
    public String getEngGroup() {
        return engGroup;
    }

    /**
     * @param engGroup the engGroup to set
     */
    public void setEngGroup(String engGroup) {
        this.engGroup = engGroup;
    }
    
    /**
     * @return the lastUser
     */
    public String getLastUser() {
        return lastUser;
    }

    /**
     * @param lastUser the lastUser to set
     */
    public void setLastUser(String lastUser) {
        this.lastUser = lastUser;
    }
    
    
    /**
     * @return the origin
     */
    public String getOrigin() {
        return origin;
    }

    /**
     * @param origin the origin to set
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }
    
    /**
     * @return the lastChangeDate
     */
    public Date getLastChangeDate() {
        return lastChangeDate;
    }
    
    /**
     * @param lastChangeDate the lastChangeDate to set
     */
    public void setLastChangeDate(Date lastChangeDate) {
        this.lastChangeDate = lastChangeDate;
    }

    /**
     * @return the detectionStandard
     */
    public String getDetectionStandard() {
        return detectionStandard;
    }

    /**
     * @param detectionStandard the detectionStandard to set
     */
    public void setDetectionStandard(String detectionStandard) {
        this.detectionStandard = detectionStandard;
    }

    /**
     * @return the countryOrigin
     */
    public String getCountryOrigin() {
        return countryOrigin;
    }

    /**
     * @param countryOrigin the countryOrigin to set
     */
    public void setCountryOrigin(String countryOrigin) {
        this.countryOrigin = countryOrigin;
    }

    /**
     * @return the leadTime
     */
    public BigDecimal getLeadTime() {
        return leadTime;
    }

    /**
     * @param leadTime the leadTime to set
     */
    public void setLeadTime(BigDecimal leadTime) {
        this.leadTime = leadTime;
    }
    
    /**
     * @return the price
     */
    public String getPrice() {
        return price;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(String price) {
        this.price = price;
    }
     
    /**
     * @return the listPrices
     */
    public Set getListPrices() {
        return listPrices;
    }

    /**
     * @param listPrices the listPrices to set
     */
    public void setListPrices(Set listPrices) {
        this.listPrices = listPrices;
    }
}
