/*
 * Holds the header of an on-loan receiver together with its received lines. The header covers
 * customer and carrier details, invoice and shipping dates, currency, totals and notes, and the
 * lines sit in a set of line objects. Setters store values as given and getters return them as
 * stored, so no total is recomputed from the lines. The line set starts empty; it can be replaced
 * outright with setReceiverItem or filled in place through the set that getReceiverItem returns.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class OnloanReceiverVO extends VO implements Serializable {

	private String bp;
	private String buyer;
	private String carrier;
	private String carrierAccount;
	private String changeOrder;
	private String coComments;
	private String comments;
	private String companyUnitId;
	private String currency;
	private String cusInvoice;
	private Date cusInvoiceDate;
	private Date cusShipDate;
	private String custID;
	/**
	 * The customer's address details are kept as a CustomerVendorAddressInfoVO reference. The
	 * getter returns that same object, so changes made through it reach this receiver.
	 */
	private CustomerVendorAddressInfoVO customerAddressInfo;
	private BigDecimal cusTotal;
	/**
	 * Like the other Date fields, this is a mutable java.util.Date stored by reference. If a
	 * caller changes the Date after setting it, this receiver's value changes too.
	 */
	private Date dateReceived;
	private String debitAccount;
	/**
	 * grantTotal, subTotal, totalFreight, totalTax and cusTotal are independent BigDecimal fields.
	 * Nothing here adds the subtotal, freight and tax into the grand total, and each field is null
	 * until assigned.
	 */
	private BigDecimal grantTotal;
	private String incoterm;
	private String incotermPlacePort;
	private String lnShipperNumber;
	private String privateNotes;
	private String projectName;
	private String receivedBy;
	/**
	 * Starts as an empty HashSet, so getReceiverItem returns a usable set on a new object. Because
	 * it is a hash set, a line that equals one already present, by that line's own equals and
	 * hashCode, is not added again. The raw type accepts any element type.
	 */
	private Set receiverItem = new HashSet();
	private String receiverNumber;
	private String relatedDoc;
	private String requester;
	private String shippedVia;
	private String status;
	private BigDecimal subTotal;
	private String terms;
	private BigDecimal totalFreight;
	private BigDecimal totalTax;
	private String tracking;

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

	public String getCarrierAccount() {
		return carrierAccount;
	}

	public void setCarrierAccount(String carrierAccount) {
		this.carrierAccount = carrierAccount;
	}

	public String getChangeOrder() {
		return changeOrder;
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

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCusInvoice() {
		return cusInvoice;
	}

	public void setCusInvoice(String cusInvoice) {
		this.cusInvoice = cusInvoice;
	}

	public Date getCusInvoiceDate() {
		return cusInvoiceDate;
	}

	public void setCusInvoiceDate(Date cusInvoiceDate) {
		this.cusInvoiceDate = cusInvoiceDate;
	}

	public Date getCusShipDate() {
		return cusShipDate;
	}

	public void setCusShipDate(Date cusShipDate) {
		this.cusShipDate = cusShipDate;
	}

	public String getCustID() {
		return custID;
	}

	public void setCustID(String custID) {
		this.custID = custID;
	}

	public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
		return customerAddressInfo;
	}

	public BigDecimal getCusTotal() {
		return cusTotal;
	}

	public void setCusTotal(BigDecimal cusTotal) {
		this.cusTotal = cusTotal;
	}

	public Date getDateReceived() {
		return dateReceived;
	}

	public void setDateReceived(Date dateReceived) {
		this.dateReceived = dateReceived;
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

	public String getLnShipperNumber() {
		return lnShipperNumber;
	}

	public String getPrivateNotes() {
		return privateNotes;
	}

	public void setPrivateNotes(String privateNotes) {
		this.privateNotes = privateNotes;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getReceivedBy() {
		return receivedBy;
	}

	/**
	 * Returns the set instance itself, not a copy, so adding or removing elements changes this
	 * receiver's lines.
	 */
	public Set getReceiverItem() {
		return receiverItem;
	}

	/**
	 * Replaces the set reference outright. A null argument is stored as is, after which
	 * getReceiverItem returns null, and a set passed in stays shared with the caller.
	 */
	public void setReceiverItem(Set receiverItem) {
		this.receiverItem = receiverItem;
	}

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public void setRelatedDoc(String relatedDoc) {
		this.relatedDoc = relatedDoc;
	}

	public String getRequester() {
		return requester;
	}

	public void setRequester(String requester) {
		this.requester = requester;
	}

	public String getShippedVia() {
		return shippedVia;
	}

	public void setShippedVia(String shippedVia) {
		this.shippedVia = shippedVia;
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

	public BigDecimal getTotalTax() {
		return totalTax;
	}

	public String getTracking() {
		return tracking;
	}

	public void setTracking(String tracking) {
		this.tracking = tracking;
	}
}
