/*
 * One row of a work order item list. It holds the item and part keys, several quantities (ordered,
 * assembled, to be assembled, in WIP, not issued), unit and total costs and weights, dates,
 * status, the current instruction sequence with its work center, and document references. No value
 * is computed in this class, and every total is stored as set. A caller that changes a quantity or
 * cost must also update each total that depends on it.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class WorkOrderItemListResult implements Serializable {

	/**
	 * asm and toBeAsm are held separately; toBeAsm has no setter and is not derived from qty minus
	 * asm here.
	 */
	private BigDecimal asm;
	private String comments;
	/**
	 * costPerUnit, partAvgCost, standardCost and wowiPartAvgCost are four separate unit figures,
	 * and none is copied into another.
	 */
	private BigDecimal costPerUnit;
	private Date dueDate;
	/**
	 * inWIPQty is set directly, not computed from the issued and assembled quantities.
	 */
	private BigDecimal inWIPQty;
	private String mfgStatus;
	/**
	 * nonIssueQty pairs with totalNonIssueCost; both have setters, and the cost is not
	 * recalculated when the quantity changes.
	 */
	private BigDecimal nonIssueQty;
	private String notes;
	private BigDecimal partAvgCost;
	private String partDesc;
	private String partFrom;
	private PartPK partPk;
	private BigDecimal qty;
	/**
	 * refDoc1 and refDoc2 are RefdocElement sets that start empty; their setters replace the set
	 * reference instead of copying it.
	 */
	private Set<RefdocElement> refDoc1 = new HashSet();
	private Set<RefdocElement> refDoc2 = new HashSet();
	private String setId;
	private BigDecimal standardCost;
	private Date startDate;
	private String status;
	private BigDecimal toBeAsm;
	private BigDecimal totalAsmStandardCost;
	private BigDecimal totalAsmWeight;
	private BigDecimal totalIssuedCost;
	private BigDecimal totalNonIssueCost;
	private BigDecimal totalToBeAsmStandardCost;
	private BigDecimal totalToBeAsmWeight;
	/**
	 * The weight totals are BigDecimal while weight below is a primitive float, so combining them
	 * needs an explicit conversion.
	 */
	private BigDecimal totalWeight;
	/**
	 * This is the work order item key for the row, while the separate partPk identifies the part.
	 */
	private WorkOrderItemPK woItemPk;
	/**
	 * The three wowiCurrentInstrucationSeq fields hold the current sequence, its work center and
	 * that center's description as separate strings, which only the caller keeps consistent.
	 */
	private String wowiCurrentInstrucationSeq;
	private String wowiCurrentInstrucationSeqWC;
	private String wowiCurrentInstrucationSeqWCDesc;
	private BigDecimal wowiPartAvgCost;
	private Date completedDate;
	/**
	 * A primitive float, so an unset weight reads 0.0, and float cannot hold every decimal value
	 * exactly; its unit is held in weightUnit.
	 */
	private float weight;
	private String weightUnit;
	private String vendorId;
	private String project;
	private String originator;
	private String orderRelatedDoc;
	private String relatedDoc;
	/**
	 * extendPrice is read together with currency, and nothing here converts between currencies.
	 */
	private BigDecimal extendPrice;
	private String currency;
	private String accountNumber;
	private String companyUnitId;
	/**
	 * These raw, untyped sets are separate from refDoc1 and refDoc2. Both start empty and are
	 * returned as the same instance, so callers add to them directly.
	 */
	private Set refDocOnes = new HashSet();
	private Set refDocTwoes = new HashSet();
	/**
	 * totalCost is a stored total with no link to totalIssuedCost or totalNonIssueCost in this
	 * class.
	 */
	private BigDecimal totalCost;

	public BigDecimal getAsm() {
		return asm;
	}

	public void setAsm(BigDecimal asm) {
		this.asm = asm;
	}

	public String getComments() {
		return comments;
	}

	public BigDecimal getCostPerUnit() {
		return costPerUnit;
	}

	public void setCostPerUnit(BigDecimal costPerUnit) {
		this.costPerUnit = costPerUnit;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public BigDecimal getInWIPQty() {
		return inWIPQty;
	}

	public void setInWIPQty(BigDecimal inWIPQty) {
		this.inWIPQty = inWIPQty;
	}

	public String getMfgStatus() {
		return mfgStatus;
	}

	public void setMfgStatus(String mfgStatus) {
		this.mfgStatus = mfgStatus;
	}

	public BigDecimal getNonIssueQty() {
		return nonIssueQty;
	}

	public void setNonIssueQty(BigDecimal nonIssueQty) {
		this.nonIssueQty = nonIssueQty;
	}

	public String getNotes() {
		return notes;
	}

	public BigDecimal getPartAvgCost() {
		return partAvgCost;
	}

	public void setPartAvgCost(BigDecimal partAvgCost) {
		this.partAvgCost = partAvgCost;
	}

	public String getPartDesc() {
		return partDesc;
	}

	public void setPartDesc(String partDesc) {
		this.partDesc = partDesc;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public Set<RefdocElement> getRefDoc1() {
		return refDoc1;
	}

	public void setRefDoc1(Set<RefdocElement> refDoc1) {
		this.refDoc1 = refDoc1;
	}

	public Set<RefdocElement> getRefDoc2() {
		return refDoc2;
	}

	public void setRefDoc2(Set<RefdocElement> refDoc2) {
		this.refDoc2 = refDoc2;
	}

	public String getSetId() {
		return setId;
	}

	public void setSetId(String setId) {
		this.setId = setId;
	}

	public BigDecimal getStandardCost() {
		return standardCost;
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

	public BigDecimal getToBeAsm() {
		return toBeAsm;
	}

	public BigDecimal getTotalAsmStandardCost() {
		return totalAsmStandardCost;
	}

	public BigDecimal getTotalAsmWeight() {
		return totalAsmWeight;
	}

	public BigDecimal getTotalIssuedCost() {
		return totalIssuedCost;
	}

	public void setTotalIssuedCost(BigDecimal totalIssuedCost) {
		this.totalIssuedCost = totalIssuedCost;
	}

	public BigDecimal getTotalNonIssueCost() {
		return totalNonIssueCost;
	}

	public void setTotalNonIssueCost(BigDecimal totalNonIssueCost) {
		this.totalNonIssueCost = totalNonIssueCost;
	}

	public BigDecimal getTotalToBeAsmStandardCost() {
		return totalToBeAsmStandardCost;
	}

	public BigDecimal getTotalToBeAsmWeight() {
		return totalToBeAsmWeight;
	}

	public BigDecimal getTotalWeight() {
		return totalWeight;
	}

	public WorkOrderItemPK getWoItemPk() {
		return woItemPk;
	}

	public void setWoItemPk(WorkOrderItemPK woItemPk) {
		this.woItemPk = woItemPk;
	}

	public String getWowiCurrentInstrucationSeq() {
		return wowiCurrentInstrucationSeq;
	}

	public void setWowiCurrentInstrucationSeq(String wowiCurrentInstrucationSeq) {
		this.wowiCurrentInstrucationSeq = wowiCurrentInstrucationSeq;
	}

	public String getWowiCurrentInstrucationSeqWC() {
		return wowiCurrentInstrucationSeqWC;
	}

	public void setWowiCurrentInstrucationSeqWC(String wowiCurrentInstrucationSeqWC) {
		this.wowiCurrentInstrucationSeqWC = wowiCurrentInstrucationSeqWC;
	}

	public void setWowiCurrentInstrucationSeqWCDesc(String wowiCurrentInstrucationSeqWCDesc) {
		this.wowiCurrentInstrucationSeqWCDesc = wowiCurrentInstrucationSeqWCDesc;
	}

	public BigDecimal getWowiPartAvgCost() {
		return wowiPartAvgCost;
	}

	public void setWowiPartAvgCost(BigDecimal wowiPartAvgCost) {
		this.wowiPartAvgCost = wowiPartAvgCost;
	}

	public Date getCompletedDate() {
		return completedDate;
	}

	public float getWeight() {
		return weight;
	}

	public String getWeightUnit() {
		return weightUnit;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getProject() {
		return project;
	}

	public String getOriginator() {
		return originator;
	}

	public String getOrderRelatedDoc() {
		return orderRelatedDoc;
	}

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public BigDecimal getExtendPrice() {
		return extendPrice;
	}

	public String getCurrency() {
		return currency;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public Set getRefDocOnes() {
		return refDocOnes;
	}

	public Set getRefDocTwoes() {
		return refDocTwoes;
	}

	public BigDecimal getTotalCost() {
		return totalCost;
	}
}
