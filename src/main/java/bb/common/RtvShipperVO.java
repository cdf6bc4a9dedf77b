/*
 * Holds an RTV shipper header: the RTV and PO it ships against, the vendor with its bill-to,
 * ship-to and vendor address blocks, carrier, freight, incoterm and weight, AP totals and
 * invoicing data, dates, notes, status and a set of shipped items. The AP amounts other than
 * freight, the address blocks, currency, language, salesman, invoicing data, the shipper and RTV
 * numbers and both ship dates have getters only here. With no equals override, two headers are
 * equal only when they are the same object.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class RtvShipperVO extends VO implements Serializable {

	/**
	 * Unlike the item class, these BigDecimal totals start as null, so code summing them must
	 * check for null first.
	 */
	private BigDecimal apDiscount;
	private BigDecimal apFreight;
	private BigDecimal apNet;
	/**
	 * Stored as a String beside the BigDecimal apNet; nothing in this class keeps the two in step.
	 */
	private String apNetSet;
	private String apNumber;
	private BigDecimal apSub;
	private BigDecimal apTax;
	private String apTaxSet;
	private BigDecimal apTotal;
	/**
	 * Nothing here ties billtoId to this block, so setting the id leaves the block unchanged.
	 */
	private CustomerVendorAddressInfoVO billToAddressInfo;
	private String billtoId;
	private String bp;
	private String carrier;
	private String carrierAccount;
	private String changeOrder;
	private String coComments;
	private String comments;
	private String companyUnitId;
	private String currency;
	/**
	 * dateShipped and shippedDate are two distinct fields with no link between them in this class.
	 */
	private Date dateShipped;
	private String debitAccount;
	private String freightRateCode;
	/**
	 * Gross weight is free text rather than a number, so any arithmetic on it needs parsing first.
	 */
	private String grossWeight;
	private String incoterm;
	private String incotermPlacePort;
	private String invoicedBy;
	private Date invoicedDate;
	private String language;
	private String notes;
	private String poNumber;
	private String rtvNumber;
	/**
	 * Starts empty; the raw Set holds untyped elements, so readers cast them, and
	 * setRtvShipperItems stores the caller's set itself rather than a copy.
	 */
	private Set rtvShipperItems = new HashSet();
	private String rtvShipperNumber;
	private String salesman;
	private CustomerVendorAddressInfoVO shipToAddressInfo;
	private String shipToId;
	private String shipVia;
	private String shippedBy;
	private Date shippedDate;
	private String status;
	private String terms;
	private String tracking;
	private CustomerVendorAddressInfoVO vendorAddressInfo;
	private String vendorId;
	/**
	 * Primitive flag that stays false until setVendorPicked is called.
	 */
	private boolean vendorPicked;

	public BigDecimal getApDiscount() {
		return apDiscount;
	}

	public BigDecimal getApFreight() {
		return apFreight;
	}

	/**
	 * apFreight is the only AP amount with a setter here; changing it does not recompute apTotal
	 * or apNet.
	 */
	public void setApFreight(BigDecimal apFreight) {
		this.apFreight = apFreight;
	}

	public BigDecimal getApNet() {
		return apNet;
	}

	public String getApNetSet() {
		return apNetSet;
	}

	public String getApNumber() {
		return apNumber;
	}

	public BigDecimal getApSub() {
		return apSub;
	}

	public BigDecimal getApTax() {
		return apTax;
	}

	public String getApTaxSet() {
		return apTaxSet;
	}

	public BigDecimal getApTotal() {
		return apTotal;
	}

	public CustomerVendorAddressInfoVO getBillToAddressInfo() {
		return billToAddressInfo;
	}

	public String getBilltoId() {
		return billtoId;
	}

	/**
	 * Stores the id only; billToAddressInfo is not refreshed to match.
	 */
	public void setBilltoId(String billtoId) {
		this.billtoId = billtoId;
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

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	public String getCurrency() {
		return currency;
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

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getPoNumber() {
		return poNumber;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public String getRtvNumber() {
		return rtvNumber;
	}

	/**
	 * Returns the live set, so adding or removing through it changes this shipper's items
	 * directly.
	 */
	public Set getRtvShipperItems() {
		return rtvShipperItems;
	}

	/**
	 * Passing null makes getRtvShipperItems return null, dropping the empty-set default.
	 */
	public void setRtvShipperItems(Set rtvShipperItems) {
		this.rtvShipperItems = rtvShipperItems;
	}

	public String getRtvShipperNumber() {
		return rtvShipperNumber;
	}

	public String getSalesman() {
		return salesman;
	}

	public CustomerVendorAddressInfoVO getShipToAddressInfo() {
		return shipToAddressInfo;
	}

	public String getShipToId() {
		return shipToId;
	}

	/**
	 * Stores the id only; shipToAddressInfo is not updated.
	 */
	public void setShipToId(String shipToId) {
		this.shipToId = shipToId;
	}

	public String getShipVia() {
		return shipVia;
	}

	public void setShipVia(String shipVia) {
		this.shipVia = shipVia;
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

	public String getStatus() {
		return status;
	}

	/**
	 * Any string is accepted; no list of allowed statuses is checked here.
	 */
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

	public CustomerVendorAddressInfoVO getVendorAddressInfo() {
		return vendorAddressInfo;
	}

	public String getVendorId() {
		return vendorId;
	}

	/**
	 * Changing the vendor id leaves vendorAddressInfo as it was.
	 */
	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public boolean isVendorPicked() {
		return vendorPicked;
	}

	public void setVendorPicked(boolean vendorPicked) {
		this.vendorPicked = vendorPicked;
	}
}
