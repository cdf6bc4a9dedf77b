/*
 * Holds one issue line of a work order item: the BOM position it came from, the part and its
 * revision, requested and issued quantities, cost figures, traceability strings and dates. Every
 * field is reached only through a plain getter and setter pair that stores the argument as given,
 * with no checks and no derived values. Identity rests entirely on pk: equals, hashCode, toString
 * and uniqueStr all read it and ignore every other field. Changing pk after an instance is placed
 * in a hash-based collection therefore changes its hash code.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class WorkOrderItemIssueVO extends VO
		implements
			Serializable {

	/**
	 * Sole input to equals, hashCode, toString and uniqueStr; it starts null and stays null until
	 * setPk is called.
	 */
	private WorkOrderItemIssuePK pk;

	/**
	 * String fields start as empty strings rather than null. The setters accept null, though, so
	 * the empty default holds only until a setter overwrites it.
	 */
	private String referenceDoc1 = "";

	private int bomLastChangeTimes = 0;
	private String bomColor = "";
	/**
	 * This is a byte field, so only levels from -128 to 127 fit; a larger int narrowed by a
	 * caller's cast wraps around.
	 */
	private byte bomLevel = 0;
	private String bomNumber = ""; // parent
	private byte bnIi = 0;
	/**
	 * BigDecimal fields start at BigDecimal.ZERO; as with the strings, a setter may replace that
	 * with null.
	 */
	private BigDecimal bomItemQty = BigDecimal.ZERO;
	private String bomItemNumber = ""; // child
	private String bc = "";
	private String partNumber = "";
	/**
	 * Default part type and source that every new instance carries until they are overwritten.
	 */
	private String partType = "P/A";
	private String partFrom = "INVENTORY";
	private String modelNumber = "";
	private String revision = "";
	private String description = "";
	private BigDecimal quantity = BigDecimal.ZERO;
	private BigDecimal issueQuantity = BigDecimal.ZERO;
	/**
	 * Both dates start null and stay null until set. The setters keep the caller's Date reference,
	 * so later changes to that object show through here.
	 */
	private Date dateIssued = null;
	private Date lastDate = null;
	private BigDecimal cost = BigDecimal.ZERO;
	private String unit = "";
	private String serial = "";
	private String lot = "";
	private String comments = "";
	private String replacedItem = "";
	private BigDecimal inWip = BigDecimal.ZERO;
	private BigDecimal partAvgCost = BigDecimal.ZERO;
	private BigDecimal scrapQty = BigDecimal.ZERO;
	private BigDecimal bomScrapQty = BigDecimal.ZERO;

	private String mfg = "";
	private String mpn = "";

	public WorkOrderItemIssuePK getPk() {
		return pk;
	}

	public void setPk(WorkOrderItemIssuePK pk) {
		this.pk = pk;
	}

	public String getReferenceDoc1() {
		return referenceDoc1;
	}

	public void setReferenceDoc1(String referenceDoc1) {
		this.referenceDoc1 = referenceDoc1;
	}

	public int getBomLastChangeTimes() {
		return bomLastChangeTimes;
	}

	public void setBomLastChangeTimes(int bomLastChangeTimes) {
		this.bomLastChangeTimes = bomLastChangeTimes;
	}

	public String getBomColor() {
		return bomColor;
	}

	public void setBomColor(String bomColor) {
		this.bomColor = bomColor;
	}

	public byte getBomLevel() {
		return bomLevel;
	}

	public void setBomLevel(byte bomLevel) {
		this.bomLevel = bomLevel;
	}

	public String getBomNumber() {
		return bomNumber;
	}

	public void setBomNumber(String bomNumber) {
		this.bomNumber = bomNumber;
	}

	public byte getBnIi() {
		return bnIi;
	}

	public void setBnIi(byte bnIi) {
		this.bnIi = bnIi;
	}

	public BigDecimal getBomItemQty() {
		return bomItemQty;
	}

	public void setBomItemQty(BigDecimal bomItemQty) {
		this.bomItemQty = bomItemQty;
	}

	public String getBomItemNumber() {
		return bomItemNumber;
	}

	public void setBomItemNumber(String bomItemNumber) {
		this.bomItemNumber = bomItemNumber;
	}

	public String getBc() {
		return bc;
	}

	public void setBc(String bc) {
		this.bc = bc;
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

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getModelNumber() {
		return modelNumber;
	}

	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getIssueQuantity() {
		return issueQuantity;
	}

	public void setIssueQuantity(BigDecimal issueQuantity) {
		this.issueQuantity = issueQuantity;
	}

	public Date getDateIssued() {
		return dateIssued;
	}

	public void setDateIssued(Date dateIssued) {
		this.dateIssued = dateIssued;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getLot() {
		return lot;
	}

	public void setLot(String lot) {
		this.lot = lot;
	}

	public String getReplacedItem() {
		return replacedItem;
	}

	public void setReplacedItem(String replacedItem) {
		this.replacedItem = replacedItem;
	}

	/**
	 * @return a brief description of its state
	 */
	@Override
	public String toString() {
		// Prints only the pk, so two lines with the same key but different quantities look
		// identical in logs.
		return new ToStringBuilder(this).append("pk", getPk()).toString();
	}

	@Override
	public boolean equals(Object other) {
		// The instanceof test also rejects null, so equals(null) returns false before getPk() is
		// read on the other side.
		if (!(other instanceof WorkOrderItemIssueVO))
			return false;

		WorkOrderItemIssueVO castOther = (WorkOrderItemIssueVO) other;
		// Only the keys are compared. Two instances with equal pk but quantities of 5 and 7 are
		// equal, and a HashSet keeps just one of them. Two instances whose pk is still null also
		// compare equal.
		return new EqualsBuilder().append(this.getPk(), castOther.getPk())
				.isEquals();
	}

	@Override
	public int hashCode() {
		// Hashes the pk alone, matching equals so that equal objects share a hash code.
		return new HashCodeBuilder().append(this.getPk()).toHashCode();
	}

	@Override
	public String uniqueStr() {
		// Builds the class name, a '#', and then the pk's string form, as in
		// bb.common.WorkOrderItemIssueVO# followed by the pk text. With no pk set, the suffix is
		// the text null.
		return this.getClass().getName() + "#" + getPk();
	}
	public BigDecimal getInWip() {
		return inWip;
	}

	public void setInWip(BigDecimal inWip) {
		this.inWip = inWip;
	}

	public BigDecimal getPartAvgCost() {
		return partAvgCost;
	}

	public void setPartAvgCost(BigDecimal partAvgCost) {
		this.partAvgCost = partAvgCost;
	}


	public Date getLastDate() {
		return lastDate;
	}

	public void setLastDate(Date lastDate) {
		this.lastDate = lastDate;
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

	public BigDecimal getScrapQty() {
		return scrapQty;
	}

	public void setScrapQty(BigDecimal scrapQty) {
		this.scrapQty = scrapQty;
	}

	public BigDecimal getBomScrapQty() {
		return bomScrapQty;
	}

	public void setBomScrapQty(BigDecimal bomScrapQty) {
		this.bomScrapQty = bomScrapQty;
	}

	/**
	 * @return the mfg
	 */
	public String getMfg() {
		return mfg;
	}

	/**
	 * @param mfg the mfg to set
	 */
	public void setMfg(String mfg) {
		this.mfg = mfg;
	}

	/**
	 * @return the mpn
	 */
	public String getMpn() {
		return mpn;
	}

	/**
	 * @param mpn the mpn to set
	 */
	public void setMpn(String mpn) {
		this.mpn = mpn;
	}

}
