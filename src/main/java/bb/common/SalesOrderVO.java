/*
 * Carries a whole sales order: header data such as customer, addresses, terms, currency and review
 * fields, plus its items as a set of SalesOrderItemVO. Values are stored as passed; no method
 * computes totals or checks status, so header totals and items are filled in independently. The
 * item set removes duplicates by item key, since SalesOrderItemVO compares only its pk.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SalesOrderVO extends VO implements Serializable {

	private String arpNumber;
	/**
	 * The three address info objects have getters but no setters, while billToId, shipToId and
	 * customerId do have setters; setting an id leaves the matching info object unchanged.
	 */
	private CustomerVendorAddressInfoVO billToAddressInfo;
	private String billToId;
	/**
	 * Created empty so getBoilerplates returns a set on a new object; setBoilerplates replaces it
	 * outright, and passing null makes the getter return null.
	 */
	private Set boilerplates = new HashSet();
	private String bp;
	private String carrier;
	private String carrierAccount;
	private String changeOrder;
	private String coComments;
	private String companyUnitId;
	private String contact;
	private String creditAccount;
	private String currency;
	private CustomerVendorAddressInfoVO customerAddressInfo;
	private String customerId;
	private String customerPo;
	/**
	 * exchange has only a getter; no method pairs it with currency or converts any amount.
	 */
	private BigDecimal exchange;
	/**
	 * grantTotal, subTotal and totalTax have getters only, and setTotalFreight changes
	 * totalFreight alone: raising freight from 10 to 15 leaves grantTotal as it was.
	 */
	private BigDecimal grantTotal;
	/**
	 * Defaults to false, and no method here sets it, so isHold on a new object returns false.
	 */
	private boolean hold;
	private String incoterm;
	private String incotermPlacePort;
	private String language;
	private String opinion;
	private String projectName;
	private String referenceSalesOrder;
	private String relatedDocument;
	private String requester;
	/**
	 * reviewedBy and reviewedDate have getters only, so no method here records a review.
	 */
	private String reviewedBy;
	private Date reviewedDate;
	private String salesOrderComments;
	private Date salesOrderDate;
	/**
	 * Adding an item whose key equals one already present does nothing, since HashSet.add keeps
	 * the first; two items with null keys also collapse into one.
	 */
	private Set<SalesOrderItemVO> salesOrderItems = new HashSet();
	/**
	 * salesOrderNumber has no setter and is not compared with the order numbers inside the items'
	 * keys.
	 */
	private String salesOrderNumber;
	private String salesOrderPrivateNotes;
	private String salesman;
	private CustomerVendorAddressInfoVO shipToAddressInfo;
	private String shipToId;
	private String shipVia;
	private String status;
	private BigDecimal subTotal;
	private String terms;
	private BigDecimal totalFreight;
	private BigDecimal totalTax;

	public String getArpNumber() {
		return arpNumber;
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

	public Set getBoilerplates() {
		return boilerplates;
	}

	public void setBoilerplates(Set boilerplates) {
		this.boilerplates = boilerplates;
	}

	public String getBp() {
		return bp;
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

	public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
		return customerAddressInfo;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerPo() {
		return customerPo;
	}

	public void setCustomerPo(String customerPo) {
		this.customerPo = customerPo;
	}

	public BigDecimal getExchange() {
		return exchange;
	}

	public BigDecimal getGrantTotal() {
		return grantTotal;
	}

	public boolean isHold() {
		return hold;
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

	public String getOpinion() {
		return opinion;
	}

	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getReferenceSalesOrder() {
		return referenceSalesOrder;
	}

	public String getRelatedDocument() {
		return relatedDocument;
	}

	public void setRelatedDocument(String relatedDocument) {
		this.relatedDocument = relatedDocument;
	}

	public String getRequester() {
		return requester;
	}

	public void setRequester(String requester) {
		this.requester = requester;
	}

	public String getReviewedBy() {
		return reviewedBy;
	}

	public Date getReviewedDate() {
		return reviewedDate;
	}

	public String getSalesOrderComments() {
		return salesOrderComments;
	}

	public void setSalesOrderComments(String salesOrderComments) {
		this.salesOrderComments = salesOrderComments;
	}

	public Date getSalesOrderDate() {
		return salesOrderDate;
	}

	/**
	 * Returns the live set, not a copy, so callers add or remove items directly; an item's key
	 * must not change while it is in here.
	 */
	public Set<SalesOrderItemVO> getSalesOrderItems() {
		return salesOrderItems;
	}

	/**
	 * Replaces the whole set with the caller's reference, so later changes to that set show
	 * through this order; null is accepted.
	 */
	public void setSalesOrderItems(Set<SalesOrderItemVO> salesOrderItems) {
		this.salesOrderItems = salesOrderItems;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public String getSalesOrderPrivateNotes() {
		return salesOrderPrivateNotes;
	}

	public void setSalesOrderPrivateNotes(String salesOrderPrivateNotes) {
		this.salesOrderPrivateNotes = salesOrderPrivateNotes;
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

	public void setTotalFreight(BigDecimal totalFreight) {
		this.totalFreight = totalFreight;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}
}
