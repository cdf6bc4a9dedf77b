/*
 * Serializable return-to-vendor header that extends VO. It holds vendor, bill-to and ship-to ids
 * with address objects, shipping and trade terms, currency, money totals, dates, last-change
 * fields, comments, shipper items and an item collection. Callers fill most fields through
 * setters. Several fields have getters only, so this class never writes them: apNet, the approval
 * fields, entry and required dates, returnToVendorNumber, the last-change fields, the address
 * objects, grantTotal, subTotal and totalTax. No method derives or checks any value.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ReturnToVendorVO extends VO implements Serializable {

	/**
	 * apNet is stored apart from grantTotal, subTotal, totalFreight and totalTax, and nothing here
	 * ties them together.
	 */
	private BigDecimal apNet;
	private String approvedBy;
	private Date approvedDate;
	/**
	 * Starts as an empty HashSet and has no setter, so getBb2ShipperItems always returns this same
	 * set, and changes made through it stay on this object.
	 */
	private Set bb2ShipperItems = new HashSet();
	private CustomerVendorAddressInfoVO billToAddressInfo;
	private String billToId;
	private String bp;
	private String buyer;
	private String carrier;
	private String carrierAccount;
	private String changeOrder;
	private String coComments;
	private String companyUnitId;
	private String contact;
	private String currency;
	private Date dateEntered;
	private Date dateRequired;
	private String debitAccount;
	private String enterBy;
	private BigDecimal grantTotal;
	private String incoterm;
	private String incotermPlacePort;
	private String language;
	/**
	 * lastChangeDate and lastChangeUser have getters only, and this class does not update them
	 * when a setter runs.
	 */
	private Date lastChangeDate;
	private String lastChangeUser;
	private String po;
	private String project;
	private String requestor;
	private String returnToVendorNumber;
	private String rtvComments;
	/**
	 * Unlike bb2ShipperItems, this starts null and stays null until setRtvItems is called, so a
	 * fresh object returns null from getRtvItems.
	 */
	private Collection rtvItems;
	private String rtvPrivateNotes;
	/**
	 * shipTo and shipToAddressInfo are independent, so setShipTo does not touch the address
	 * object. billToId and billToAddressInfo relate the same way.
	 */
	private String shipTo;
	private CustomerVendorAddressInfoVO shipToAddressInfo;
	private String shipVia;
	private String status;
	private BigDecimal subTotal;
	private String terms;
	private BigDecimal totalFreight;
	private BigDecimal totalTax;
	private CustomerVendorAddressInfoVO vendorAddressInfo;
	private String vendorId;

	public BigDecimal getApNet() {
		return apNet;
	}

	public String getApprovedBy() {
		return approvedBy;
	}

	public Date getApprovedDate() {
		return approvedDate;
	}

	public Set getBb2ShipperItems() {
		return bb2ShipperItems;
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

	public Date getDateEntered() {
		return dateEntered;
	}

	public Date getDateRequired() {
		return dateRequired;
	}

	public String getDebitAccount() {
		return debitAccount;
	}

	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}

	public String getEnterBy() {
		return enterBy;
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

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public String getPo() {
		return po;
	}

	public void setPo(String po) {
		this.po = po;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getRequestor() {
		return requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}

	public String getReturnToVendorNumber() {
		return returnToVendorNumber;
	}

	public String getRtvComments() {
		return rtvComments;
	}

	public void setRtvComments(String rtvComments) {
		this.rtvComments = rtvComments;
	}

	/**
	 * Returns the stored collection itself, not a copy.
	 */
	public Collection getRtvItems() {
		return rtvItems;
	}

	/**
	 * Stores the given collection by reference, whatever its implementation, and accepts null.
	 */
	public void setRtvItems(Collection rtvItems) {
		this.rtvItems = rtvItems;
	}

	public String getRtvPrivateNotes() {
		return rtvPrivateNotes;
	}

	public void setRtvPrivateNotes(String rtvPrivateNotes) {
		this.rtvPrivateNotes = rtvPrivateNotes;
	}

	public String getShipTo() {
		return shipTo;
	}

	public void setShipTo(String shipTo) {
		this.shipTo = shipTo;
	}

	public CustomerVendorAddressInfoVO getShipToAddressInfo() {
		return shipToAddressInfo;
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
	 * Setting totalFreight leaves grantTotal, subTotal and totalTax as they were; no total is
	 * recalculated here.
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
	 * Changing vendorId leaves vendorAddressInfo as it was.
	 */
	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
}
