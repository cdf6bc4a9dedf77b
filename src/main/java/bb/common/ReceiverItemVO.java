/*
 * Holds one receiver item as the client sees it: part details, quantities ordered, received and
 * traced, prices, discount and tax, reference documents and their sets, location and tracking
 * maps, notes and status. Its identity is the ReceiverItemPK alone, because equals and hashCode
 * read only pk. Two VOs with the same key therefore count as the same item however their other
 * fields differ. Several fields have getters but no setter or initialiser here, so they read null
 * unless assigned outside these methods.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ReceiverItemVO extends VO implements Serializable {

	private String accountPayableNumber;
	private BigDecimal bb2PoRecQty;
	private String comments;
	private String condition;
	private BigDecimal costPerUnit;
	private String description;
	private BigDecimal discount;
	/**
	 * The extended price is stored as given. Nothing here derives it from quantity, cost per unit,
	 * discount or tax, so callers must keep it in step themselves.
	 */
	private BigDecimal extendPrice;
	/**
	 * The grand total is likewise stored as given; no method here computes it.
	 */
	private BigDecimal itemGrandTotal;
	/**
	 * This raw Map starts empty, and its key and value types are not fixed here. setLocations
	 * stores the caller's map reference itself, which may be null.
	 */
	private Map locations = new HashMap();
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * This is the only field equals and hashCode use. It must be set before the VO goes into a
	 * HashSet or HashMap and left unchanged while it is there, or lookups miss it.
	 */
	private ReceiverItemPK pk;
	private String privateNotes;
	private String purchaseOrderNumber;
	private BigDecimal quantity;
	private BigDecimal quantityReceived;
	private BigDecimal quantityTraced;
	/**
	 * These raw sets start empty. refDocOnes has no setter, so callers fill it through the live
	 * set that getRefDocOnes returns.
	 */
	private Set refDocOnes = new HashSet();
	private Set refDocTwoes = new HashSet();
	private String referenceDoc1;
	private String referenceDoc2;
	private String revision;
	private String serial;
	private String status;
	private BigDecimal taxRate;
	/**
	 * Like locations, this raw Map starts empty, and setTrackings replaces it wholesale with the
	 * caller's reference.
	 */
	private Map trackings = new HashMap();
	private String unit;

	public String getAccountPayableNumber() {
		return accountPayableNumber;
	}

	public BigDecimal getBb2PoRecQty() {
		return bb2PoRecQty;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public BigDecimal getCostPerUnit() {
		return costPerUnit;
	}

	public void setCostPerUnit(BigDecimal costPerUnit) {
		this.costPerUnit = costPerUnit;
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

	public BigDecimal getExtendPrice() {
		return extendPrice;
	}

	public void setExtendPrice(BigDecimal extendPrice) {
		this.extendPrice = extendPrice;
	}

	public BigDecimal getItemGrandTotal() {
		return itemGrandTotal;
	}

	public void setItemGrandTotal(BigDecimal itemGrandTotal) {
		this.itemGrandTotal = itemGrandTotal;
	}

	public Map getLocations() {
		return locations;
	}

	public void setLocations(Map locations) {
		this.locations = locations;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public ReceiverItemPK getPk() {
		return pk;
	}

	public void setPk(ReceiverItemPK pk) {
		this.pk = pk;
	}

	public String getPrivateNotes() {
		return privateNotes;
	}

	public void setPrivateNotes(String privateNotes) {
		this.privateNotes = privateNotes;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getQuantityReceived() {
		return quantityReceived;
	}

	public void setQuantityReceived(BigDecimal quantityReceived) {
		this.quantityReceived = quantityReceived;
	}

	public BigDecimal getQuantityTraced() {
		return quantityTraced;
	}

	public Set getRefDocOnes() {
		return refDocOnes;
	}

	public Set getRefDocTwoes() {
		return refDocTwoes;
	}

	public void setRefDocTwoes(Set refDocTwoes) {
		this.refDocTwoes = refDocTwoes;
	}

	public String getReferenceDoc1() {
		return referenceDoc1;
	}

	public String getReferenceDoc2() {
		return referenceDoc2;
	}

	public String getRevision() {
		return revision;
	}

	public String getSerial() {
		return serial;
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

	public Map getTrackings() {
		return trackings;
	}

	public void setTrackings(Map trackings) {
		this.trackings = trackings;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Equality goes to ReceiverItemPK.equals. Two VOs whose pk is null compare equal, since
	 * EqualsBuilder treats two nulls as equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ReceiverItemVO) ) return false;
		ReceiverItemVO castOther = (ReceiverItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Only pk is hashed, matching equals. A null pk makes HashCodeBuilder multiply its seed 17 by
	 * 37 and add nothing, so every VO with a null pk hashes to 629.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
