/*
 * Represents one line item of a work order: its key, part and revision, quantities, dates, prices
 * and discounts, status strings, reference-document sets, comments and a map of client properties.
 * Identity rests on pk alone, through equals and hashCode, so two objects for the same item
 * compare equal however their other fields differ. Collections are created empty and handed out by
 * reference, so callers edit them in place; several fields have getters but no setters and are
 * read-only through this class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class WorkOrderItemVO extends VO implements Serializable {

	/**
	 * Raw HashMap with no setter; getClientProperties returns this map itself, so entries a caller
	 * puts there stay with the item.
	 */
	private Map clientProperties = new HashMap();
	/**
	 * Primitive flags read false until assigned; costAlarm, icrRequiredWhenReceiverNa and
	 * masterWorkOrder are the three here, and only masterWorkOrder has a setter.
	 */
	private boolean costAlarm;
	/**
	 * costPerUnit and stdCostPerUnit are set separately; neither is derived from the other.
	 */
	private BigDecimal costPerUnit;
	private Date dateRequired;
	private String description;
	/**
	 * discount, extendPrice, woDisc, woSub and woTotal are stored values; none is computed here
	 * from quantity, price, discount or taxRate, so extendPrice is not quantity times costPerUnit
	 * unless it was filled that way.
	 */
	private BigDecimal discount;
	private String dwg;
	private BigDecimal extendPrice;
	private String hold;
	private boolean icrRequiredWhenReceiverNa;
	private BigDecimal leadTime;
	private boolean masterWorkOrder;
	private String mfg;
	// a new item is not set up and, as the items of a new order, not approved (UWWorkOrderItemPane)
	private String mfgStatus = "NOT SETUP";
	private String mpn;
	private String mpnRev;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * The only field that equals and hashCode read.
	 */
	private WorkOrderItemPK pk;
	/**
	 * quantity and quantityAsm are independent; nothing checks that quantityAsm stays within
	 * quantity.
	 */
	private BigDecimal quantity;
	private BigDecimal quantityAsm;
	/**
	 * Both start as empty raw HashSets; setRefDocOnes and setRefDocTwoes replace them with the
	 * caller's set, which may be null.
	 */
	private Set refDocOnes = new HashSet();
	private Set refDocTwoes = new HashSet();
	private String relatedDoc;
	private String revision;
	private String setId;
	private Date startDate;
	private String status = "NOT APPROVED";
	private BigDecimal stdCostPerUnit;
	/**
	 * taxRate is stored only; no tax amount is computed from it here.
	 */
	private BigDecimal taxRate;
	private String unit;
	private String wiFlag;
	private BigDecimal woDisc;
	private BigDecimal woSub;
	private BigDecimal woTotal;
	private String workOrderItemComments;
	private String workOrderItemPrivateNotes;
	private String wowiCurrentInstrucationSeq;
	private String wowiCurrentInstrucationSeqWC;
	private String wowiCurrentInstrucationSeqWCDesc;

	public Map getClientProperties() {
		return clientProperties;
	}

	public boolean isCostAlarm() {
		return costAlarm;
	}

	public BigDecimal getCostPerUnit() {
		return costPerUnit;
	}

	public void setCostPerUnit(BigDecimal costPerUnit) {
		this.costPerUnit = costPerUnit;
	}

	public Date getDateRequired() {
		return dateRequired;
	}

	public void setDateRequired(Date dateRequired) {
		this.dateRequired = dateRequired;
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

	public String getHold() {
		return hold;
	}

	public void setHold(String hold) {
		this.hold = hold;
	}

	public boolean isIcrRequiredWhenReceiverNa() {
		return icrRequiredWhenReceiverNa;
	}

	public BigDecimal getLeadTime() {
		return leadTime;
	}

	public boolean isMasterWorkOrder() {
		return masterWorkOrder;
	}

	public void setMasterWorkOrder(boolean masterWorkOrder) {
		this.masterWorkOrder = masterWorkOrder;
	}

	public String getMfg() {
		return mfg;
	}

	public String getMfgStatus() {
		return mfgStatus;
	}

	public void setMfgStatus(String mfgStatus) {
		this.mfgStatus = mfgStatus;
	}

	public String getMpn() {
		return mpn;
	}

	public String getMpnRev() {
		return mpnRev;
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

	public WorkOrderItemPK getPk() {
		return pk;
	}

	/**
	 * Changing pk changes equals and hashCode, so an item must not be re-keyed while held in a
	 * HashSet or as a HashMap key.
	 */
	public void setPk(WorkOrderItemPK pk) {
		this.pk = pk;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getQuantityAsm() {
		return quantityAsm;
	}

	public void setQuantityAsm(BigDecimal quantityAsm) {
		this.quantityAsm = quantityAsm;
	}

	public Set getRefDocOnes() {
		return refDocOnes;
	}

	public void setRefDocOnes(Set refDocOnes) {
		this.refDocOnes = refDocOnes;
	}

	public Set getRefDocTwoes() {
		return refDocTwoes;
	}

	public void setRefDocTwoes(Set refDocTwoes) {
		this.refDocTwoes = refDocTwoes;
	}

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public void setRelatedDoc(String relatedDoc) {
		this.relatedDoc = relatedDoc;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getSetId() {
		return setId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getStdCostPerUnit() {
		return stdCostPerUnit;
	}

	public void setStdCostPerUnit(BigDecimal stdCostPerUnit) {
		this.stdCostPerUnit = stdCostPerUnit;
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

	public String getWiFlag() {
		return wiFlag;
	}

	public BigDecimal getWoDisc() {
		return woDisc;
	}

	public void setWoDisc(BigDecimal woDisc) {
		this.woDisc = woDisc;
	}

	public BigDecimal getWoSub() {
		return woSub;
	}

	public BigDecimal getWoTotal() {
		return woTotal;
	}

	public String getWorkOrderItemComments() {
		return workOrderItemComments;
	}

	public void setWorkOrderItemComments(String workOrderItemComments) {
		this.workOrderItemComments = workOrderItemComments;
	}

	public String getWorkOrderItemPrivateNotes() {
		return workOrderItemPrivateNotes;
	}

	public void setWorkOrderItemPrivateNotes(String workOrderItemPrivateNotes) {
		this.workOrderItemPrivateNotes = workOrderItemPrivateNotes;
	}

	public String getWowiCurrentInstrucationSeq() {
		return wowiCurrentInstrucationSeq;
	}

	public String getWowiCurrentInstrucationSeqWC() {
		return wowiCurrentInstrucationSeqWC;
	}

	public String getWowiCurrentInstrucationSeqWCDesc() {
		return wowiCurrentInstrucationSeqWCDesc;
	}

	/**
	 * Compares pk values, which delegates to WorkOrderItemPK.equals; two items whose pk is null
	 * are equal to each other.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof WorkOrderItemVO) ) return false;
		WorkOrderItemVO castOther = (WorkOrderItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Hashes only pk, matching equals: a null pk gives 17 * 37 = 629, so all unkeyed items share
	 * one bucket and a HashSet keeps just one of them.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
