/*
 * Carries one sales order line: part identity, quantities, prices, margins, tax, dates, receivable
 * figures and notes, keyed by a SalesOrderItemPK. Every field is stored exactly as passed and no
 * method derives one value from another, so totals and margins are filled in by whoever builds the
 * object. Identity rests on the key alone, which gives one entry per key in the order's
 * Set<SalesOrderItemVO>. Three sets start empty and are reached only through getters that return
 * the live set.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class SalesOrderItemVO extends VO implements Serializable {

	/**
	 * The five accountReceivable values have setters but no getters here, so this class only
	 * collects them.
	 */
	private BigDecimal accountReceivableDiscount;
	private BigDecimal accountReceivableOpen;
	private BigDecimal accountReceivableShip;
	private BigDecimal accountReceivableSub;
	private BigDecimal accountReceivableTax;
	private String arInvoiceNumber;
	private BigDecimal arTotal;
	private Date arriveDate;
	/**
	 * No method in this class assigns cost or stdCost, so on a new object their getters return
	 * null.
	 */
	private BigDecimal cost;
	private BigDecimal costPerUnitWithTax;
	private Integer delayDays;
	private Date deliveryDate;
	private Date desiredDate;
	private BigDecimal discount;
	private String discountCode;
	private String dwg;
	/**
	 * extendPrice is independent of pricePerUnit and quantityOrdered: setting pricePerUnit to 2.50
	 * and quantityOrdered to 4 leaves extendPrice at whatever it was, not 10.00.
	 */
	private BigDecimal extendPrice;
	/**
	 * The four margin values are write-only here, like the receivable ones, and none is computed
	 * from cost, stdCost or price.
	 */
	private BigDecimal margin;
	private BigDecimal marginByStdCost;
	private BigDecimal marginPercent;
	private BigDecimal marginPercentByStdCost;
	private Date original;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * Sole basis of equals and hashCode; see SalesOrderItemPK for why it must not change while the
	 * item is in a hash set.
	 */
	private SalesOrderItemPK pk;
	private BigDecimal pricePerUnit;
	private BigDecimal quantityOrdered;
	private BigDecimal quantityShipped;
	/**
	 * Raw sets with no declared element type, created empty with each object so their getters
	 * never return null; no setter replaces them.
	 */
	private Set refDocOnes = new HashSet();
	private Set refDocTwoes = new HashSet();
	private String referenceDoc1;
	private String referenceDoc2;
	private String revision;
	private String salesItemDescription;
	private String salesOrderItemComments;
	private Set salesOrderItemManufacturer = new HashSet();
	private String salesOrderItemPrivateNotes;
	private String shipVia;
	private BigDecimal sipQty;
	private String status;
	private BigDecimal stdCost;
	private BigDecimal taxRate;
	private String traceable;
	private String traceableLevel;
	private String unit;
	/**
	 * Defaults to false, and no method here sets it, so isUsePriceWithTax on a new object returns
	 * false.
	 */
	private boolean usePriceWithTax;

	public void setAccountReceivableDiscount(BigDecimal accountReceivableDiscount) {
		this.accountReceivableDiscount = accountReceivableDiscount;
	}

	public void setAccountReceivableOpen(BigDecimal accountReceivableOpen) {
		this.accountReceivableOpen = accountReceivableOpen;
	}

	public void setAccountReceivableShip(BigDecimal accountReceivableShip) {
		this.accountReceivableShip = accountReceivableShip;
	}

	public void setAccountReceivableSub(BigDecimal accountReceivableSub) {
		this.accountReceivableSub = accountReceivableSub;
	}

	public void setAccountReceivableTax(BigDecimal accountReceivableTax) {
		this.accountReceivableTax = accountReceivableTax;
	}

	public String getArInvoiceNumber() {
		return arInvoiceNumber;
	}

	public BigDecimal getArTotal() {
		return arTotal;
	}

	public void setArTotal(BigDecimal arTotal) {
		this.arTotal = arTotal;
	}

	public Date getArriveDate() {
		return arriveDate;
	}

	public void setArriveDate(Date arriveDate) {
		this.arriveDate = arriveDate;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public BigDecimal getCostPerUnitWithTax() {
		return costPerUnitWithTax;
	}

	public void setCostPerUnitWithTax(BigDecimal costPerUnitWithTax) {
		this.costPerUnitWithTax = costPerUnitWithTax;
	}

	public Integer getDelayDays() {
		return delayDays;
	}

	public void setDelayDays(Integer delayDays) {
		this.delayDays = delayDays;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public Date getDesiredDate() {
		return desiredDate;
	}

	public void setDesiredDate(Date desiredDate) {
		this.desiredDate = desiredDate;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public void setDiscountCode(String discountCode) {
		this.discountCode = discountCode;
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

	public Date getOriginal() {
		return original;
	}

	public void setOriginal(Date original) {
		this.original = original;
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

	public SalesOrderItemPK getPk() {
		return pk;
	}

	/**
	 * Replacing the key while the item is stored in a HashSet, such as an order's item set, leaves
	 * it under its old hash, so remove it first and add it back afterwards.
	 */
	public void setPk(SalesOrderItemPK pk) {
		this.pk = pk;
	}

	public BigDecimal getPricePerUnit() {
		return pricePerUnit;
	}

	public void setPricePerUnit(BigDecimal pricePerUnit) {
		this.pricePerUnit = pricePerUnit;
	}

	public BigDecimal getQuantityOrdered() {
		return quantityOrdered;
	}

	public void setQuantityOrdered(BigDecimal quantityOrdered) {
		this.quantityOrdered = quantityOrdered;
	}

	public BigDecimal getQuantityShipped() {
		return quantityShipped;
	}

	/**
	 * Returns the set itself rather than a copy, so adding to the result changes this item; the
	 * same holds for getRefDocTwoes and getSalesOrderItemManufacturer.
	 */
	public Set getRefDocOnes() {
		return refDocOnes;
	}

	public Set getRefDocTwoes() {
		return refDocTwoes;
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

	public String getSalesItemDescription() {
		return salesItemDescription;
	}

	public void setSalesItemDescription(String salesItemDescription) {
		this.salesItemDescription = salesItemDescription;
	}

	public String getSalesOrderItemComments() {
		return salesOrderItemComments;
	}

	public Set getSalesOrderItemManufacturer() {
		return salesOrderItemManufacturer;
	}

	public String getSalesOrderItemPrivateNotes() {
		return salesOrderItemPrivateNotes;
	}

	public String getShipVia() {
		return shipVia;
	}

	public void setShipVia(String shipVia) {
		this.shipVia = shipVia;
	}

	public BigDecimal getSipQty() {
		return sipQty;
	}

	public String getStatus() {
		return status;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getTraceable() {
		return traceable;
	}

	public String getTraceableLevel() {
		return traceableLevel;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public boolean isUsePriceWithTax() {
		return usePriceWithTax;
	}

	/**
	 * Two items with equal keys are equal even if every other field differs; with both keys null
	 * they are also equal, because EqualsBuilder treats two nulls as equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof SalesOrderItemVO) ) return false;
		SalesOrderItemVO castOther = (SalesOrderItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Hashes only pk to match equals; an item with a null pk still hashes without error.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
