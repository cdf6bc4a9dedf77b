/*
 * Flattens one bill item into a single serializable bean: quantities, the part key and part
 * attributes, the bill item key, replacement entries and stock figures. Each of its 36 fields has
 * a public getter and setter, so the object can be filled and read field by field, or by property
 * name through BB2Util.getObjectBeanValue and setBeanValue. No method derives one field from
 * another; every value is exactly what was last set.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Set;

public class BillItemOnHandWithPartInfoResult implements Serializable {

    /**
     * All quantities are BigDecimal and may be null, so arithmetic must check first; for example
     * onhand.subtract(ondemand) throws NullPointerException while onhand is unset.
     */
    private BigDecimal partQuantity;
    private BigDecimal onhand;
    private BigDecimal ondemand;
    private BigDecimal onorder;
    private BigDecimal scrapQty;
    /**
     * partPk identifies the part and billItemPk the bill item; they are separate keys, and setting
     * one does not change the other.
     */
    private PartPK partPk;
    private String bill;
    private String asmSequenceNo;
    /**
     * An Integer rather than an int, so an unset kit number reads null, and unboxing it into an
     * int throws NullPointerException.
     */
    private Integer kitNumber;
    private String sparePart;
    private String makeBuy;
    private String drawing;
    /**
     * BB2Util builds the accessor names from the property name, so callers must pass
     * multiQtyforApplying with a lower-case f; multiQtyForApplying finds no getter and ends in
     * IllegalArgumentException.
     */
    private BigDecimal multiQtyforApplying;
    /**
     * The setter stores the given Set reference and the getter hands the same one back, so changes
     * made through either reference show up in this object.
     */
    private Set<BillItemReplacementVO> billItemReplacements;
    private String revision;
    private String hold;
    private String traceable;
    /**
     * The part attributes from description to detectionStandard are plain strings, stored and
     * returned without trimming or checking, so an empty string and null stay distinct.
     */
    private String description;
    private String wi;
    private String partUnit;
    /**
     * A primitive float, so an unset weight reads 0.0 and cannot be told apart from a real zero,
     * unlike volume, a BigDecimal that reads null.
     */
    private float weight;
    /**
     * Each measure keeps its unit in a separate string, weightUnit and volumeUnit; the class
     * converts nothing between units.
     */
    private String weightUnit;
    private BigDecimal volume;
    private String volumeUnit;
    private String buyerCode;
    private String material;
    private String modelNumber;
    private String commodityCode;
    private String detectionStandard;
    private BillItemPK billItemPk;
    /**
     * A Byte wrapper, so it can be null and holds -128 to 127 when set; traceable is a separate
     * string.
     */
    private Byte traceableLevel;
    /**
     * inSip, inSit and inWip sit beside onhand, ondemand and onorder as further stock figures,
     * each set on its own.
     */
    private BigDecimal inSip;
    private BigDecimal inSit;
    private BigDecimal inWip;
    private String comments;
    /**
     * A BigDecimal, so the lead time can hold a fraction such as 2.5, and it reads null when
     * unset.
     */
    private BigDecimal leadTime;

    public BigDecimal getPartQuantity() {
        return partQuantity;
    }

    public void setPartQuantity(BigDecimal partQuantity) {
        this.partQuantity = partQuantity;
    }

    public BigDecimal getOnhand() {
        return onhand;
    }

    public void setOnhand(BigDecimal onhand) {
        this.onhand = onhand;
    }

    public BigDecimal getOndemand() {
        return ondemand;
    }

    public void setOndemand(BigDecimal ondemand) {
        this.ondemand = ondemand;
    }

    public BigDecimal getOnorder() {
        return onorder;
    }

    public void setOnorder(BigDecimal onorder) {
        this.onorder = onorder;
    }

    public BigDecimal getScrapQty() {
        return scrapQty;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public void setPartPk(PartPK partPk) {
        this.partPk = partPk;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public void setAsmSequenceNo(String asmSequenceNo) {
        this.asmSequenceNo = asmSequenceNo;
    }

    public void setKitNumber(Integer kitNumber) {
        this.kitNumber = kitNumber;
    }

    public String getSparePart() {
        return sparePart;
    }

    public String getMakeBuy() {
        return makeBuy;
    }

    public void setMakeBuy(String makeBuy) {
        this.makeBuy = makeBuy;
    }

    public String getDrawing() {
        return drawing;
    }

    public void setDrawing(String drawing) {
        this.drawing = drawing;
    }

    public BigDecimal getMultiQtyforApplying() {
        return multiQtyforApplying;
    }

    public Set<BillItemReplacementVO> getBillItemReplacements() {
        return billItemReplacements;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public void setHold(String hold) {
        this.hold = hold;
    }

    public void setTraceable(String traceable) {
        this.traceable = traceable;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setWi(String wi) {
        this.wi = wi;
    }

    public void setPartUnit(String partUnit) {
        this.partUnit = partUnit;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public void setDetectionStandard(String detectionStandard) {
        this.detectionStandard = detectionStandard;
    }

    public void setBillItemPk(BillItemPK billItemPk) {
        this.billItemPk = billItemPk;
    }

    public void setTraceableLevel(Byte traceableLevel) {
        this.traceableLevel = traceableLevel;
    }

    public void setInSip(BigDecimal inSip) {
        this.inSip = inSip;
    }

    public void setInSit(BigDecimal inSit) {
        this.inSit = inSit;
    }

    public void setInWip(BigDecimal inWip) {
        this.inWip = inWip;
    }

    public void setScrapQty(BigDecimal scrapQty) {
        this.scrapQty = scrapQty;
    }

    public String getBill() {
        return bill;
    }

    public String getAsmSequenceNo() {
        return asmSequenceNo;
    }

    public Integer getKitNumber() {
        return kitNumber;
    }

    public void setSparePart(String sparePart) {
        this.sparePart = sparePart;
    }

    public void setMultiQtyforApplying(BigDecimal multiQtyforApplying) {
        this.multiQtyforApplying = multiQtyforApplying;
    }

    public void setBillItemReplacements(Set<BillItemReplacementVO> billItemReplacements) {
        this.billItemReplacements = billItemReplacements;
    }

    public String getRevision() {
        return revision;
    }

    public String getHold() {
        return hold;
    }

    public String getTraceable() {
        return traceable;
    }

    public String getDescription() {
        return description;
    }

    public String getWi() {
        return wi;
    }

    public String getPartUnit() {
        return partUnit;
    }

    public float getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public String getBuyerCode() {
        return buyerCode;
    }

    public String getMaterial() {
        return material;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public String getDetectionStandard() {
        return detectionStandard;
    }

    public BillItemPK getBillItemPk() {
        return billItemPk;
    }

    public Byte getTraceableLevel() {
        return traceableLevel;
    }

    public BigDecimal getInSip() {
        return inSip;
    }

    public BigDecimal getInSit() {
        return inSit;
    }

    public BigDecimal getInWip() {
        return inWip;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public BigDecimal getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(BigDecimal leadTime) {
        this.leadTime = leadTime;
    }
}
