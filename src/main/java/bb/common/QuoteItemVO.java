/*
 * Holds one quote line, including part identity, quantities, unit price, discount, extended price,
 * cost and margin figures, tax and receivable amounts, and text notes, plus two sets of related
 * records. Its identity is the QuoteItemPK alone: equals and hashCode ignore every other field.
 * Edits to price or quantity never affect set membership, but edits to the key do. The two sets
 * start empty and are shared by reference with whoever uses their getters or setters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class QuoteItemVO extends VO implements Serializable {

	private BigDecimal accountReceivableDiscount;
	private BigDecimal accountReceivableSub;
	private BigDecimal accountReceivableTax;
	private BigDecimal accountReceivableTotal;
	private BigDecimal cost;
	private String delivery;
	private String description;
	private BigDecimal discount;
	private String dwg;
	/**
	 * extendPrice is a stored value; setting pricePerUnit, quoteQuantity or discount does not
	 * recompute it.
	 */
	private BigDecimal extendPrice;
	private BigDecimal margin;
	/**
	 * The ByStdCost margin fields sit beside margin and marginPercent as separate stored values;
	 * nothing in the class derives any of them from cost or stdCost.
	 */
	private BigDecimal marginByStdCost;
	private BigDecimal marginPercent;
	private BigDecimal marginPercentByStdCost;
	private String partFrom;
	private String partNumber;
	private String partType;
	private QuoteItemPK pk;
	private BigDecimal pricePerUnit;
	private BigDecimal quantityShipped;
	private String quoteItemComments;
	/**
	 * Starts as an empty raw HashSet, so a new item reports no manufacturers rather than null;
	 * element types are not checked.
	 */
	private Set quoteItemManufacturer = new HashSet();
	private String quoteItemPrivateNotes;
	private BigDecimal quoteQuantity;
	/**
	 * Like quoteItemManufacturer, this starts empty and its getter hands out the set itself for
	 * in-place edits.
	 */
	private Set refDocTwoes = new HashSet();
	private String revision;
	private String shipVia;
	private String status;
	private BigDecimal stdCost;
	private BigDecimal taxRate;
	private String unit;

	public void setAccountReceivableDiscount(BigDecimal accountReceivableDiscount) {
		this.accountReceivableDiscount = accountReceivableDiscount;
	}

	public void setAccountReceivableSub(BigDecimal accountReceivableSub) {
		this.accountReceivableSub = accountReceivableSub;
	}

	public void setAccountReceivableTax(BigDecimal accountReceivableTax) {
		this.accountReceivableTax = accountReceivableTax;
	}

	public void setAccountReceivableTotal(BigDecimal accountReceivableTotal) {
		this.accountReceivableTotal = accountReceivableTotal;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public String getDelivery() {
		return delivery;
	}

	public void setDelivery(String delivery) {
		this.delivery = delivery;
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

	public BigDecimal getExtendPrice() {
		return extendPrice;
	}

	public void setExtendPrice(BigDecimal extendPrice) {
		this.extendPrice = extendPrice;
	}

	public void setMargin(BigDecimal margin) {
		this.margin = margin;
	}

	public void setMarginByStdCost(BigDecimal marginByStdCost) {
		this.marginByStdCost = marginByStdCost;
	}

	public void setMarginPercent(BigDecimal marginPercent) {
		this.marginPercent = marginPercent;
	}

	public void setMarginPercentByStdCost(BigDecimal marginPercentByStdCost) {
		this.marginPercentByStdCost = marginPercentByStdCost;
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

	public QuoteItemPK getPk() {
		return pk;
	}

	public BigDecimal getPricePerUnit() {
		return pricePerUnit;
	}

	public void setPricePerUnit(BigDecimal pricePerUnit) {
		this.pricePerUnit = pricePerUnit;
	}

	public BigDecimal getQuantityShipped() {
		return quantityShipped;
	}

	public String getQuoteItemComments() {
		return quoteItemComments;
	}

	public void setQuoteItemComments(String quoteItemComments) {
		this.quoteItemComments = quoteItemComments;
	}

	/**
	 * Returns the live set, not a copy, so adds and removes made through it change this item
	 * directly.
	 */
	public Set getQuoteItemManufacturer() {
		return quoteItemManufacturer;
	}

	/**
	 * Replaces the set reference wholesale without copying; passing null makes the getter return
	 * null afterwards instead of an empty set.
	 */
	public void setQuoteItemManufacturer(Set quoteItemManufacturer) {
		this.quoteItemManufacturer = quoteItemManufacturer;
	}

	public String getQuoteItemPrivateNotes() {
		return quoteItemPrivateNotes;
	}

	public void setQuoteItemPrivateNotes(String quoteItemPrivateNotes) {
		this.quoteItemPrivateNotes = quoteItemPrivateNotes;
	}

	public BigDecimal getQuoteQuantity() {
		return quoteQuantity;
	}

	public void setQuoteQuantity(BigDecimal quoteQuantity) {
		this.quoteQuantity = quoteQuantity;
	}

	public Set getRefDocTwoes() {
		return refDocTwoes;
	}

	/**
	 * As with setQuoteItemManufacturer, the given set is stored as is, so later changes the caller
	 * makes to it show up here.
	 */
	public void setRefDocTwoes(Set refDocTwoes) {
		this.refDocTwoes = refDocTwoes;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getShipVia() {
		return shipVia;
	}

	public void setShipVia(String shipVia) {
		this.shipVia = shipVia;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public void setStdCost(BigDecimal stdCost) {
		this.stdCost = stdCost;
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
	 * Compares pk only. Two items with equal keys are equal even when their prices, quantities or
	 * notes differ, and two items with null keys are equal to each other.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof QuoteItemVO) ) return false;
		QuoteItemVO castOther = (QuoteItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Hashes pk alone to match equals; a null pk gives 629. Changing the key's fields after the
	 * item is placed in a HashSet leaves it under a stale hash, where lookups no longer find it.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
