/*
 * Holds the header of an on-loan shipper and its lines. The header covers customer, bill-to and
 * ship-to references and address details, carrier and freight data, accounts-receivable amounts,
 * invoicing fields and notes. Setters store values unchanged and getters return them as stored.
 * The line set starts empty and is either filled in place through getOnloanShipperItems or
 * replaced with setOnloanShipperItems. Nothing recomputes the header amounts from those lines.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class OnloanShipperVO extends VO implements Serializable {

	/**
	 * The accounts-receivable amounts are independent BigDecimal fields. Nothing keeps arTotal
	 * consistent with arSub, arFreight, arTax and arDiscount, and each is null until assigned.
	 */
	private BigDecimal arDiscount;
	private BigDecimal arFreight;
	private BigDecimal arSub;
	private BigDecimal arTax;
	private BigDecimal arTotal;
	/**
	 * Three separate address objects are kept: bill-to, customer and ship-to. Each is held by
	 * reference, so changes made through a getter's result reach this shipper.
	 */
	private CustomerVendorAddressInfoVO billToAddressInfo;
	/**
	 * billToId and shipToId are plain strings stored apart from the matching address objects.
	 * Setting an id does not update billToAddressInfo or shipToAddressInfo.
	 */
	private String billToId;
	private String bp;
	private String carrier;
	private String carrierAccount;
	private String changeOrder;
	private String coComments;
	private String currency;
	private CustomerVendorAddressInfoVO customerAddressInfo;
	private String customerId;
	/**
	 * dateShipped and shippedDate are two distinct fields, and neither is derived from the other.
	 * As java.util.Date values, both are mutable objects held by reference.
	 */
	private Date dateShipped;
	private String debitAccount;
	private String freightRateCode;
	/**
	 * The weight is kept as a String, so no numeric parsing or unit check happens here.
	 */
	private String grossWeight;
	private String incoterm;
	private String incotermPlacePort;
	private String invoicedBy;
	private Date invoicedDate;
	private String language;
	private String lnShipperNumber;
	private String loanNumber;
	/**
	 * Starts as an empty HashSet, so a new shipper returns a usable set. A line equal to one
	 * already present, by its own equals and hashCode, is not added again. The raw type accepts
	 * any element type.
	 */
	private Set onloanShipperItems = new HashSet();
	private String relatedDoc;
	private String salesman;
	private String shippedBy;
	private Date shippedDate;
	private String shipperComments;
	private String shipperPrivateNotes;
	private CustomerVendorAddressInfoVO shipToAddressInfo;
	private String shipToId;
	private String shipVia;
	private String status;
	private String terms;
	private String tracking;

	public BigDecimal getArDiscount() {
		return arDiscount;
	}

	public BigDecimal getArFreight() {
		return arFreight;
	}

	public BigDecimal getArSub() {
		return arSub;
	}

	public BigDecimal getArTax() {
		return arTax;
	}

	public BigDecimal getArTotal() {
		return arTotal;
	}

	public CustomerVendorAddressInfoVO getBillToAddressInfo() {
		return billToAddressInfo;
	}

	public String getBillToId() {
		return billToId;
	}

	public void setBillToId(String billToId) {
		this.billToId = billToId;
	}

	public String getBp() {
		return bp;
	}

	public void setBp(String bp) {
		this.bp = bp;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getCarrierAccount() {
		return carrierAccount;
	}

	public void setCarrierAccount(String carrierAccount) {
		this.carrierAccount = carrierAccount;
	}

	public String getChangeOrder() {
		return changeOrder;
	}

	public void setChangeOrder(String changeOrder) {
		this.changeOrder = changeOrder;
	}

	public String getCoComments() {
		return coComments;
	}

	public void setCoComments(String coComments) {
		this.coComments = coComments;
	}

	public String getCurrency() {
		return currency;
	}

	public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
		return customerAddressInfo;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public Date getDateShipped() {
		return dateShipped;
	}

	public String getDebitAccount() {
		return debitAccount;
	}

	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}

	public String getFreightRateCode() {
		return freightRateCode;
	}

	public void setFreightRateCode(String freightRateCode) {
		this.freightRateCode = freightRateCode;
	}

	public String getGrossWeight() {
		return grossWeight;
	}

	public void setGrossWeight(String grossWeight) {
		this.grossWeight = grossWeight;
	}

	public String getIncoterm() {
		return incoterm;
	}

	public void setIncoterm(String incoterm) {
		this.incoterm = incoterm;
	}

	public String getIncotermPlacePort() {
		return incotermPlacePort;
	}

	public void setIncotermPlacePort(String incotermPlacePort) {
		this.incotermPlacePort = incotermPlacePort;
	}

	public String getInvoicedBy() {
		return invoicedBy;
	}

	public Date getInvoicedDate() {
		return invoicedDate;
	}

	public String getLanguage() {
		return language;
	}

	public String getLnShipperNumber() {
		return lnShipperNumber;
	}

	public String getLoanNumber() {
		return loanNumber;
	}

	/**
	 * Returns the set instance itself, not a copy, so callers add and remove lines directly.
	 */
	public Set getOnloanShipperItems() {
		return onloanShipperItems;
	}

	/**
	 * Stores the given reference as is. A null argument is kept, which makes the getter return
	 * null, and the caller's set stays shared with this shipper.
	 */
	public void setOnloanShipperItems(Set onloanShipperItems) {
		this.onloanShipperItems = onloanShipperItems;
	}

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public void setRelatedDoc(String relatedDoc) {
		this.relatedDoc = relatedDoc;
	}

	public String getSalesman() {
		return salesman;
	}

	public String getShippedBy() {
		return shippedBy;
	}

	public void setShippedBy(String shippedBy) {
		this.shippedBy = shippedBy;
	}

	public Date getShippedDate() {
		return shippedDate;
	}

	public String getShipperComments() {
		return shipperComments;
	}

	public void setShipperComments(String shipperComments) {
		this.shipperComments = shipperComments;
	}

	public String getShipperPrivateNotes() {
		return shipperPrivateNotes;
	}

	public void setShipperPrivateNotes(String shipperPrivateNotes) {
		this.shipperPrivateNotes = shipperPrivateNotes;
	}

	public CustomerVendorAddressInfoVO getShipToAddressInfo() {
		return shipToAddressInfo;
	}

	public String getShipToId() {
		return shipToId;
	}

	public void setShipToId(String shipToId) {
		this.shipToId = shipToId;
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

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public String getTracking() {
		return tracking;
	}

	public void setTracking(String tracking) {
		this.tracking = tracking;
	}
}
