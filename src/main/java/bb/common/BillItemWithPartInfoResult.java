/*
 * Carries one bill item together with part details for display or transfer: key, traceable level,
 * quantity, assembly sequence, kit number, spare-part marker, price, comments, scrap figures,
 * backflush flag, manufacturers, replacements, change notices and a multiplier. Identity rests
 * only on the bill item key, which equals, hashCode and toString all use, so two objects with the
 * same key count as the same item however their other fields differ. Scrap and multiplier values
 * are stored as given and nothing here derives one from another.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * BillItemWithPartInfo entity.
 */

public class BillItemWithPartInfoResult extends PartBasicInfo implements Serializable {

	// Fields

	private BillItemPK billItemPk;

	/**
	 * traceableLevel, partQuantity, asmSequenceNo, kitNumber, sparePart and comments have no
	 * default and start as null, unlike the BigDecimal fields that start at zero.
	 */
	private Byte traceableLevel;

	private BigDecimal partQuantity;

	private String asmSequenceNo;

	private Integer kitNumber;
	
	private String sparePart;
	
	private BigDecimal listPrice = BigDecimal.ZERO;
	
	private String comments;
	
	/**
	 * scrapRate and scrapQty are stored independently; neither is computed from the other or from
	 * partQuantity in this class.
	 */
	private BigDecimal scrapRate = BigDecimal.ZERO; //rate
	
	private BigDecimal scrapQty = BigDecimal.ZERO;

	private boolean backflushMaterial = false;
	
	/**
	 * The collection fields start empty rather than null, and each setter stores the passed
	 * collection itself in place of the default.
	 */
	private List<PartManufacturerVO> partManufacturer = new ArrayList<PartManufacturerVO>();
	
	private Set<BillItemReplacementVO> billItemReplacements = new HashSet<BillItemReplacementVO>();
	
	private List<EngineeringChangeListResult> ecnList = new ArrayList<EngineeringChangeListResult>();
	
	/**
	 * Starts at zero and is only changed through its setter.
	 */
	private BigDecimal multiQtyforApplying = BigDecimal.ZERO;

	// Constructors

	/** default constructor */
	public BillItemWithPartInfoResult() {
	}

	// Property accessors

	public BillItemPK getBillItemPk() {
		return this.billItemPk;
	}

	public void setBillItemPk(BillItemPK pk) {
		this.billItemPk = pk;
	}

	public Byte getTraceableLevel() {
		return this.traceableLevel;
	}

	public void setTraceableLevel(Byte traceableLevel) {
		this.traceableLevel = traceableLevel;
	}

	public BigDecimal getPartQuantity() {
		return this.partQuantity;
	}

	public void setPartQuantity(BigDecimal partQuantity) {
		this.partQuantity = partQuantity;
	}

	public String getAsmSequenceNo() {
		return this.asmSequenceNo;
	}

	public void setAsmSequenceNo(String asmSequenceNo) {
		this.asmSequenceNo = asmSequenceNo;
	}

	public Integer getKitNumber() {
		return this.kitNumber;
	}

	public void setKitNumber(Integer kitNumber) {
		this.kitNumber = kitNumber;
	}
	/**
	 * @return the sparePart
	 */
	public String getSparePart() {
		return sparePart;
	}
	/**
	 * @param sparePart the sparePart to set
	 */
	public void setSparePart(String sparePart) {
		this.sparePart = sparePart;
	}
	
	
	/**
	 * @return the partManufacturer
	 */
	public List<PartManufacturerVO> getPartManufacturer() {
		return partManufacturer;
	}
	/**
	 * @param partManufacturer the partManufacturer to set
	 */
	public void setPartManufacturer(List<PartManufacturerVO> partManufacturer) {
		this.partManufacturer = partManufacturer;
	}
	
	/**
	 * @param billItemReplacements the billItemReplacements to set
	 */
	public void setBillItemReplacements(Set<BillItemReplacementVO> billItemReplacements) {
		this.billItemReplacements = billItemReplacements;
	}
	/**
	 * @return the billItemReplacements
	 */
	public Set<BillItemReplacementVO> getBillItemReplacements() {
		return billItemReplacements;
	}
	/**
	 * Compares only billItemPk; instanceof also admits subclasses, and two objects whose keys are
	 * both null compare equal under EqualsBuilder.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof BillItemWithPartInfoResult) ) return false;
		BillItemWithPartInfoResult castOther = (BillItemWithPartInfoResult) other;
		return new EqualsBuilder()
				.append(this.getBillItemPk(), castOther.getBillItemPk())
				.isEquals();
	}

	/**
	 * Hashes the same single field as equals, so equal objects share a hash; changing the key of
	 * an object already held in a hash-based collection leaves it stored under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
				.append(getBillItemPk())
				.toHashCode();
	}	

	/**
	 * Prints only the key, so other fields never appear in log output built from toString.
	 */
	public String toString() {
		return new ToStringBuilder(this)
				.append("BillItemPk", this.billItemPk)
				.toString();
	}
	/**
	 * @return the listPrice
	 */
	public BigDecimal getListPrice() {
		return listPrice;
	}
	/**
	 * @param listPrice the listPrice to set
	 */
	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}
	
	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}
	/**
	 * @param comments the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}
	/**
	 * @return the scrapRate
	 */
	public BigDecimal getScrapRate() {
		return scrapRate;
	}
	/**
	 * @param scrapRate the scrapRate to set
	 */
	public void setScrapRate(BigDecimal scrapRate) {
		this.scrapRate = scrapRate;
	}
	/**
	 * @return the backflushMaterial
	 */
	public boolean isBackflushMaterial() {
		return backflushMaterial;
	}
	/**
	 * @param backflushMaterial the backflushMaterial to set
	 */
	public void setBackflushMaterial(boolean backflushMaterial) {
		this.backflushMaterial = backflushMaterial;
	}
	/**
	 * @return the scrapQty
	 */
	public BigDecimal getScrapQty() {
		return scrapQty;
	}
	/**
	 * @param scrapQty the scrapQty to set
	 */
	public void setScrapQty(BigDecimal scrapQty) {
		this.scrapQty = scrapQty;
	}	

	public List<EngineeringChangeListResult> getEcnList() {
		return ecnList;
	}
	public void setEcnList(List<EngineeringChangeListResult> ecnList) {
		this.ecnList = ecnList;
	}

	public BigDecimal getMultiQtyforApplying() {
		return multiQtyforApplying;
	}

	public void setMultiQtyforApplying(BigDecimal multiQtyforApplying) {
		this.multiQtyforApplying = multiQtyforApplying;
	}	
	
}
