/*
 * Holds a quote header with these parts: customer, bill-to and ship-to identifiers with their
 * address info objects; commercial settings such as currency, exchange, incoterm, carrier,
 * ship-via and terms; totals and margins; notes; and two sets for boilerplates and quote items. It
 * declares no equals or hashCode, so comparison is whatever it inherits from VO. No total or
 * margin is computed here; each is a stored value independent of what quoteItems contains.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class QuoteVO extends VO implements Serializable {

	/**
	 * The three CustomerVendorAddressInfoVO fields stand apart from the plain id strings; setting
	 * billToId, shipToId or customerId does not change them.
	 */
	private CustomerVendorAddressInfoVO billToAddressInfo;
	private String billToId;
	/**
	 * Both sets start as empty raw HashSets, so their getters never return null unless a setter
	 * was given null.
	 */
	private Set boilerplates = new HashSet();
	private String carrier;
	private String carrierAccount;
	private String companyUnitId;
	private String contact;
	private String creditAccount;
	private String currency;
	private CustomerVendorAddressInfoVO customerAddressInfo;
	private String customerId;
	private String customerRefNumber;
	/**
	 * Kept as a BigDecimal next to the currency string; nothing in the class applies it to any
	 * amount.
	 */
	private BigDecimal exchange;
	private BigDecimal grantTotal;
	private String incoterm;
	private String incotermPlacePort;
	private String language;
	private BigDecimal margin;
	private BigDecimal marginByStdCost;
	private BigDecimal marginPercent;
	private BigDecimal marginPercentByStdCost;
	private String projectName;
	private String quoteComments;
	private Set quoteItems = new HashSet();
	private String quoteNumber;
	private String quotePrivateNotes;
	private String requester;
	private String salesman;
	private CustomerVendorAddressInfoVO shipToAddressInfo;
	private String shipToId;
	private String shipVia;
	private String status;
	/**
	 * subTotal, totalFreight, totalTax and grantTotal are separate stored values, and nothing here
	 * recalculates one from the others.
	 */
	private BigDecimal subTotal;
	private String terms;
	private BigDecimal totalFreight;
	private BigDecimal totalTax;

	public CustomerVendorAddressInfoVO getBillToAddressInfo() {
		return billToAddressInfo;
	}

	public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
		return customerAddressInfo;
	}

	public String getBillToId() {
		return billToId;
	}

	public void setBillToId(String billToId) {
		this.billToId = billToId;
	}

	/**
	 * Returns the live set, so changes made through it alter this quote's boilerplates directly.
	 */
	public Set getBoilerplates() {
		return boilerplates;
	}

	/**
	 * Stores the given reference unchecked; a null argument replaces the empty default with null.
	 */
	public void setBoilerplates(Set boilerplates) {
		this.boilerplates = boilerplates;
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

	public String getCreditAccount() {
		return creditAccount;
	}

	public void setCreditAccount(String creditAccount) {
		this.creditAccount = creditAccount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerRefNumber() {
		return customerRefNumber;
	}

	public void setCustomerRefNumber(String customerRefNumber) {
		this.customerRefNumber = customerRefNumber;
	}

	public BigDecimal getExchange() {
		return exchange;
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

	public BigDecimal getMargin() {
		return margin;
	}

	public BigDecimal getMarginByStdCost() {
		return marginByStdCost;
	}

	public BigDecimal getMarginPercent() {
		return marginPercent;
	}

	public BigDecimal getMarginPercentByStdCost() {
		return marginPercentByStdCost;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getQuoteComments() {
		return quoteComments;
	}

	public void setQuoteComments(String quoteComments) {
		this.quoteComments = quoteComments;
	}

	/**
	 * Like getBoilerplates, this hands out the live set rather than a copy.
	 */
	public Set getQuoteItems() {
		return quoteItems;
	}

	/**
	 * Replaces the whole item set at once; the earlier set object is dropped from this quote, not
	 * merged.
	 */
	public void setQuoteItems(Set quoteItems) {
		this.quoteItems = quoteItems;
	}

	public String getQuoteNumber() {
		return quoteNumber;
	}

	public String getQuotePrivateNotes() {
		return quotePrivateNotes;
	}

	public void setQuotePrivateNotes(String quotePrivateNotes) {
		this.quotePrivateNotes = quotePrivateNotes;
	}

	public String getRequester() {
		return requester;
	}

	public void setRequester(String requester) {
		this.requester = requester;
	}

	public String getSalesman() {
		return salesman;
	}

	public void setSalesman(String salesman) {
		this.salesman = salesman;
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
	 * Changing freight leaves grantTotal as it was, because the class recalculates nothing.
	 */
	public void setTotalFreight(BigDecimal totalFreight) {
		this.totalFreight = totalFreight;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}
}
