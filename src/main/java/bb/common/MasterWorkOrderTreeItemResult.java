/*
 * Holds one row of a master work order tree: a bill line and its part, with stock and order
 * quantities and part attributes. It stores bill and part keys, quantities on hand, on order, on
 * demand, in WIP, SIP and SIT, issued, ordered and set up. It also stores make or buy, buyer and
 * commodity codes, revision, drawing, material, traceability, weight and volume. Values go in
 * through setters that store them unchanged, and the row is Serializable. Quantities are
 * BigDecimals, so an unset quantity reads as null, not zero.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class MasterWorkOrderTreeItemResult implements Serializable {

	/**
	 * alreadySetup and orphan are primitive booleans, so they read false unless assigned.
	 */
	private boolean alreadySetup;
	private String asmSequenceNo;
	private String bill;
	/**
	 * billItemPk and partPk hold key objects by reference, so changing a stored key later also
	 * changes this row.
	 */
	private BillItemPK billItemPk;
	private String buyerCode;
	private String commodityCode;
	private String description;
	private String detectionStandard;
	private String drawing;
	private String hold;
	private BigDecimal inSip;
	private BigDecimal inSit;
	private BigDecimal inWip;
	private BigDecimal issuedQty;
	/**
	 * An Integer wrapper, so a row without a kit reads as null rather than 0.
	 */
	private Integer kitNumber;
	private String makeBuy;
	private String material;
	private String modelNumber;
	/**
	 * ondemand, onhand and onorder are separate quantities; nothing here adds or nets them, so any
	 * availability figure must be computed by the caller.
	 */
	private BigDecimal ondemand;
	private BigDecimal onhand;
	private BigDecimal onorder;
	private BigDecimal orderQty;
	private boolean orphan;
	private PartPK partPk;
	/**
	 * partQuantity and partUnit go together: the number only has meaning with its unit.
	 */
	private BigDecimal partQuantity;
	private String partUnit;
	private String revision;
	private BigDecimal setupQty;
	private String traceable;
	/**
	 * A Byte wrapper, so the level is limited to -128..127 and is null when unset.
	 */
	private Byte traceableLevel;
	/**
	 * volume is a BigDecimal, while weight is a primitive float, so weight defaults to 0.0 and is
	 * not stored as an exact decimal.
	 */
	private BigDecimal volume;
	private String volumeUnit;
	private float weight;
	private String weightUnit;
	private String wi;

	/**
	 * Read through isAlreadySetup, following the boolean getter naming.
	 */
	public boolean isAlreadySetup() {
		return alreadySetup;
	}

	public void setAsmSequenceNo(String asmSequenceNo) {
		this.asmSequenceNo = asmSequenceNo;
	}

	public String getBill() {
		return bill;
	}

	public void setBill(String bill) {
		this.bill = bill;
	}

	public BillItemPK getBillItemPk() {
		return billItemPk;
	}

	public void setBillItemPk(BillItemPK billItemPk) {
		this.billItemPk = billItemPk;
	}

	public String getBuyerCode() {
		return buyerCode;
	}

	public void setBuyerCode(String buyerCode) {
		this.buyerCode = buyerCode;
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

	public String getDetectionStandard() {
		return detectionStandard;
	}

	public void setDetectionStandard(String detectionStandard) {
		this.detectionStandard = detectionStandard;
	}

	public String getDrawing() {
		return drawing;
	}

	public void setDrawing(String drawing) {
		this.drawing = drawing;
	}

	public void setHold(String hold) {
		this.hold = hold;
	}

	public BigDecimal getInSip() {
		return inSip;
	}

	public void setInSip(BigDecimal inSip) {
		this.inSip = inSip;
	}

	public BigDecimal getInSit() {
		return inSit;
	}

	public void setInSit(BigDecimal inSit) {
		this.inSit = inSit;
	}

	public BigDecimal getInWip() {
		return inWip;
	}

	public void setInWip(BigDecimal inWip) {
		this.inWip = inWip;
	}

	public BigDecimal getIssuedQty() {
		return issuedQty;
	}

	/**
	 * BigDecimal quantities must be compared with compareTo, not equals, because equals also
	 * compares scale; for example 1.0 and 1.00 are not equal under equals.
	 */
	public void setIssuedQty(BigDecimal issuedQty) {
		this.issuedQty = issuedQty;
	}

	public void setKitNumber(Integer kitNumber) {
		this.kitNumber = kitNumber;
	}

	public String getMakeBuy() {
		return makeBuy;
	}

	public void setMakeBuy(String makeBuy) {
		this.makeBuy = makeBuy;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}

	public BigDecimal getOndemand() {
		return ondemand;
	}

	public void setOndemand(BigDecimal ondemand) {
		this.ondemand = ondemand;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public void setOnhand(BigDecimal onhand) {
		this.onhand = onhand;
	}

	public BigDecimal getOnorder() {
		return onorder;
	}

	public void setOnorder(BigDecimal onorder) {
		this.onorder = onorder;
	}

	public BigDecimal getOrderQty() {
		return orderQty;
	}

	public void setOrderQty(BigDecimal orderQty) {
		this.orderQty = orderQty;
	}

	/**
	 * Read through isOrphan and defaults to false.
	 */
	public boolean isOrphan() {
		return orphan;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}

	public BigDecimal getPartQuantity() {
		return partQuantity;
	}

	public void setPartQuantity(BigDecimal partQuantity) {
		this.partQuantity = partQuantity;
	}

	public String getPartUnit() {
		return partUnit;
	}

	public void setPartUnit(String partUnit) {
		this.partUnit = partUnit;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public BigDecimal getSetupQty() {
		return setupQty;
	}

	public void setSetupQty(BigDecimal setupQty) {
		this.setupQty = setupQty;
	}

	public void setTraceable(String traceable) {
		this.traceable = traceable;
	}

	/**
	 * Passing null leaves the level unset; a numeric value outside the Byte range must be narrowed
	 * by the caller before it gets here.
	 */
	public void setTraceableLevel(Byte traceableLevel) {
		this.traceableLevel = traceableLevel;
	}

	public void setVolume(BigDecimal volume) {
		this.volume = volume;
	}

	public void setVolumeUnit(String volumeUnit) {
		this.volumeUnit = volumeUnit;
	}

	/**
	 * Takes a primitive float, so callers cannot pass null, and a value such as 0.1 is stored only
	 * approximately.
	 */
	public void setWeight(float weight) {
		this.weight = weight;
	}

	/**
	 * The weight unit is stored apart from weight, so a weight of 0.0 with no unit cannot be told
	 * apart from an unset weight.
	 */
	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}

	public String getWi() {
		return wi;
	}

	public void setWi(String wi) {
		this.wi = wi;
	}
}
