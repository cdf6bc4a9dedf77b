/*
 * Serializable request-for-quote header that extends VO. It holds vendor, bill-to and ship-to ids
 * with their address objects, shipping and trade terms, currency, money totals, dates, free text
 * and a set of items. Callers fill it through setters and read it through getters, and no method
 * computes or checks any value. Every field except the item set starts null. Several fields have
 * getters only, so this class never writes them: approvedBy, approvedDate, rfqDate,
 * requestForQuoteNumber, the three address objects, grantTotal, subTotal and totalTax.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class RequestForQuoteVO extends VO implements Serializable {

	private String approvedBy;
	private Date approvedDate;
	private CustomerVendorAddressInfoVO billToAddressInfo;
	private String billToId;
	private String bp;
	private String buyer;
	private String carrier;
	private String carrierAcct;
	private String changeOrder;
	private String coComments;
	private String companyUnitId;
	private String contact;
	private String currency;
	private String debitAccount;
	/**
	 * grantTotal is a stored value with no setter, and nothing here sums it from subTotal,
	 * totalFreight and totalTax, so changing any of those leaves it unchanged.
	 */
	private BigDecimal grantTotal;
	private String incoterm;
	private String incotermPlacePort;
	private String language;
	private Date pleaseRespondBy;
	private String projectName;
	/**
	 * Starts as an empty HashSet, so getRequestForQuoteItem returns an empty set rather than null
	 * until setRequestForQuoteItem stores something else. The raw Set type means the compiler
	 * checks no element type.
	 */
	private Set requestForQuoteItem = new HashSet();
	private String requestForQuoteNumber;
	private String requester;
	private String rfqComments;
	private Date rfqDate;
	private String rfqPrivateNotes;
	private CustomerVendorAddressInfoVO shipToAddressInfo;
	private String shipToId;
	private String shipVia;
	private String status;
	private BigDecimal subTotal;
	private String terms;
	private BigDecimal totalFreight;
	private BigDecimal totalTax;
	private CustomerVendorAddressInfoVO vendorAddressInfo;
	private String vendorId;

	public String getApprovedBy() {
		return approvedBy;
	}

	public Date getApprovedDate() {
		return approvedDate;
	}

	public CustomerVendorAddressInfoVO getBillToAddressInfo() {
		return billToAddressInfo;
	}

	public String getBillToId() {
		return billToId;
	}

	/**
	 * billToId and billToAddressInfo are independent fields, so setting a new id here leaves the
	 * address object returned by getBillToAddressInfo as it was.
	 */
	public void setBillToId(String billToId) {
		this.billToId = billToId;
	}

	public String getBp() {
		return bp;
	}

	public void setBp(String bp) {
		this.bp = bp;
	}

	public String getBuyer() {
		return buyer;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getCarrierAcct() {
		return carrierAcct;
	}

	public void setCarrierAcct(String carrierAcct) {
		this.carrierAcct = carrierAcct;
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

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getDebitAccount() {
		return debitAccount;
	}

	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}

	public BigDecimal getGrantTotal() {
		return grantTotal;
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

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public Date getPleaseRespondBy() {
		return pleaseRespondBy;
	}

	/**
	 * Keeps the caller's Date object itself, so mutating that Date later, for example with
	 * setTime, also changes this request's pleaseRespondBy.
	 */
	public void setPleaseRespondBy(Date pleaseRespondBy) {
		this.pleaseRespondBy = pleaseRespondBy;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * Returns the live set, not a copy, so adding or removing through the result changes this
	 * object's items directly. A HashSet finds its entries by their equals and hashCode.
	 */
	public Set getRequestForQuoteItem() {
		return requestForQuoteItem;
	}

	/**
	 * Replaces the whole set by reference and drops the old one. Passing null makes the getter
	 * return null afterwards.
	 */
	public void setRequestForQuoteItem(Set requestForQuoteItem) {
		this.requestForQuoteItem = requestForQuoteItem;
	}

	public String getRequestForQuoteNumber() {
		return requestForQuoteNumber;
	}

	public String getRequester() {
		return requester;
	}

	public void setRequester(String requester) {
		this.requester = requester;
	}

	public String getRfqComments() {
		return rfqComments;
	}

	public void setRfqComments(String rfqComments) {
		this.rfqComments = rfqComments;
	}

	public Date getRfqDate() {
		return rfqDate;
	}

	public String getRfqPrivateNotes() {
		return rfqPrivateNotes;
	}

	public void setRfqPrivateNotes(String rfqPrivateNotes) {
		this.rfqPrivateNotes = rfqPrivateNotes;
	}

	public CustomerVendorAddressInfoVO getShipToAddressInfo() {
		return shipToAddressInfo;
	}

	public String getShipToId() {
		return shipToId;
	}

	/**
	 * shipToId and shipToAddressInfo are stored separately, so a new id here does not change the
	 * address object returned by getShipToAddressInfo.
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getSubTotal() {
		return subTotal;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public BigDecimal getTotalFreight() {
		return totalFreight;
	}

	/**
	 * Storing a new freight amount updates only totalFreight; this class does not recalculate
	 * grantTotal, subTotal or totalTax.
	 */
	public void setTotalFreight(BigDecimal totalFreight) {
		this.totalFreight = totalFreight;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}

	public CustomerVendorAddressInfoVO getVendorAddressInfo() {
		return vendorAddressInfo;
	}

	public String getVendorId() {
		return vendorId;
	}

	/**
	 * Changing vendorId leaves vendorAddressInfo as it was, because nothing here keeps the id and
	 * the address object in step.
	 */
	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
}
