/*
 * Holds one request-for-quote item. It carries required, original and actual dates and a delay,
 * part identity with drawing and manufacturer details, ordered and received quantities, prices and
 * tax, reference documents, comments, private notes, status and a set of manufacturer entries.
 * Identity is the RequestForQuoteItemPK alone, because equals and hashCode read nothing else. pk
 * has a getter but no setter here, so while it stays null the VO compares equal to any other VO
 * whose pk is null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class RequestForQuoteItemVO extends VO implements Serializable {

	/**
	 * Actual and original are stored as given. Nothing here derives delay from them or checks
	 * their order.
	 */
	private Date actual;
	private BigDecimal costPerUnit;
	private Date dateRequired;
	/**
	 * Primitive int, so this reads 0 when never set; its unit is not fixed here.
	 */
	private int delay;
	private String description;
	private BigDecimal discount;
	/**
	 * dwg, mfg and mpn have getters only, so nothing in this class sets them.
	 */
	private String dwg;
	/**
	 * The extended price is stored as given. It is not computed from quantity, costPerUnit,
	 * discount or taxRate here, so callers keep it in step.
	 */
	private BigDecimal extentPrice;
	private String mfg;
	private String mpn;
	private Date original;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * This is the only field equals and hashCode read. No setter exists in this class, so it stays
	 * null unless assigned outside it.
	 */
	private RequestForQuoteItemPK pk;
	private BigDecimal quantity;
	/**
	 * This has a getter but no setter, so it is null unless assigned outside these methods.
	 */
	private BigDecimal receivedQuantity;
	private String referenceDoc1;
	private String referenceDoc2;
	/**
	 * This raw set starts empty. The getter returns it live, and the setter swaps in the caller's
	 * set, which may be null.
	 */
	private Set requestForQuoteItemManufacturer = new HashSet();
	private String revision;
	private String rfqItemComments;
	private String rfqItemPrivateNotes;
	private String status;
	private BigDecimal taxRate;
	private String unit;

	public Date getActual() {
		return actual;
	}

	public void setActual(Date actual) {
		this.actual = actual;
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

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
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

	public BigDecimal getExtentPrice() {
		return extentPrice;
	}

	public void setExtentPrice(BigDecimal extentPrice) {
		this.extentPrice = extentPrice;
	}

	public String getMfg() {
		return mfg;
	}

	public String getMpn() {
		return mpn;
	}

	public Date getOriginal() {
		return original;
	}

	public void setOriginal(Date original) {
		this.original = original;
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

	public RequestForQuoteItemPK getPk() {
		return pk;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getReceivedQuantity() {
		return receivedQuantity;
	}

	public String getReferenceDoc1() {
		return referenceDoc1;
	}

	public void setReferenceDoc1(String referenceDoc1) {
		this.referenceDoc1 = referenceDoc1;
	}

	public String getReferenceDoc2() {
		return referenceDoc2;
	}

	public void setReferenceDoc2(String referenceDoc2) {
		this.referenceDoc2 = referenceDoc2;
	}

	public Set getRequestForQuoteItemManufacturer() {
		return requestForQuoteItemManufacturer;
	}

	public void setRequestForQuoteItemManufacturer(Set requestForQuoteItemManufacturer) {
		this.requestForQuoteItemManufacturer = requestForQuoteItemManufacturer;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getRfqItemComments() {
		return rfqItemComments;
	}

	public void setRfqItemComments(String rfqItemComments) {
		this.rfqItemComments = rfqItemComments;
	}

	public String getRfqItemPrivateNotes() {
		return rfqItemPrivateNotes;
	}

	public void setRfqItemPrivateNotes(String rfqItemPrivateNotes) {
		this.rfqItemPrivateNotes = rfqItemPrivateNotes;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	/**
	 * instanceof rejects null. Two VOs with a null pk are equal, because EqualsBuilder treats two
	 * nulls as equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof RequestForQuoteItemVO) ) return false;
		RequestForQuoteItemVO castOther = (RequestForQuoteItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * A null pk hashes to 17 × 37 = 629. Otherwise the result follows
	 * RequestForQuoteItemPK.hashCode, so equal VOs hash alike.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
