/*
 * Header of a loan to a customer: customer, bill-to and ship-to ids, subtotal, tax, freight and
 * total amounts, shipping and trade terms, review data, free text, and the sets of loaned items
 * and attached documents. The three address-info objects, the loan number and date, the review
 * fields, sgSo and the document set have getters only. All other fields have setters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class OnLoanVO extends VO implements Serializable {

	/**
	 * The four ar amounts are set independently, and nothing here checks that arTotal equals arSub
	 * plus arTax plus arFreight. If it is meant to be their sum, a caller changing one part has to
	 * set it too: arSub 100, arTax 8 and arFreight 12 give 120.
	 */
	private BigDecimal arFreight;
	private BigDecimal arSub;
	private BigDecimal arTax;
	private BigDecimal arTotal;
	/**
	 * The address-info objects are read-only here and start null. billtoId and shiptoId can be
	 * changed with setters without updating the matching address object.
	 */
	private CustomerVendorAddressInfoVO billToAddressInfo;
	private String billtoId;
	private String bp;
	private String carrier;
	private String carrierAcct;
	private String changeOrder;
	private String companyUnitId;
	private String contact;
	private String currency;
	private CustomerVendorAddressInfoVO customerAddressInfo;
	private String customerId;
	private String customerPo;
	private String debitAccount;
	/**
	 * The trade term and its place or port are two plain strings, and no validation links them.
	 */
	private String incoterm;
	private String incotermPlacePort;
	private String language;
	private String loanComments;
	/**
	 * loanDate has no setter here, whereas OnLoanListResult lets it be set.
	 */
	private Date loanDate;
	private String loanNotes;
	private String loanNumber;
	/**
	 * Both raw sets start empty, so their getters return non-null sets until a null is set.
	 * Documents can change only through the returned live set. Items can also be replaced
	 * wholesale with setOnLoanItems.
	 */
	private Set onLoanDocuments = new HashSet();
	private Set onLoanItems = new HashSet();
	private String project;
	private String requestor;
	/**
	 * The review date and reviewer have getters only, so they stay null on a fresh instance unless
	 * filled from outside these methods.
	 */
	private Date reviewed;
	private String reviewedBy;
	private String salesman;
	private String sgSo;
	private CustomerVendorAddressInfoVO shipToAddressInfo;
	private String shiptoId;
	private String shipVia;
	private String status;
	private String terms;

	public BigDecimal getArFreight() {
		return arFreight;
	}

	public void setArFreight(BigDecimal arFreight) {
		this.arFreight = arFreight;
	}

	public BigDecimal getArSub() {
		return arSub;
	}

	public void setArSub(BigDecimal arSub) {
		this.arSub = arSub;
	}

	public BigDecimal getArTax() {
		return arTax;
	}

	public void setArTax(BigDecimal arTax) {
		this.arTax = arTax;
	}

	public BigDecimal getArTotal() {
		return arTotal;
	}

	public void setArTotal(BigDecimal arTotal) {
		this.arTotal = arTotal;
	}

	public CustomerVendorAddressInfoVO getBillToAddressInfo() {
		return billToAddressInfo;
	}

	public String getBilltoId() {
		return billtoId;
	}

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

	public String getDebitAccount() {
		return debitAccount;
	}

	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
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

	public String getLoanComments() {
		return loanComments;
	}

	public void setLoanComments(String loanComments) {
		this.loanComments = loanComments;
	}

	public Date getLoanDate() {
		return loanDate;
	}

	public String getLoanNotes() {
		return loanNotes;
	}

	public void setLoanNotes(String loanNotes) {
		this.loanNotes = loanNotes;
	}

	public String getLoanNumber() {
		return loanNumber;
	}

	public Set getOnLoanDocuments() {
		return onLoanDocuments;
	}

	public Set getOnLoanItems() {
		return onLoanItems;
	}

	/**
	 * Stores the given set by reference. Passing null makes getOnLoanItems return null.
	 */
	public void setOnLoanItems(Set onLoanItems) {
		this.onLoanItems = onLoanItems;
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

	public Date getReviewed() {
		return reviewed;
	}

	public String getReviewedBy() {
		return reviewedBy;
	}

	public String getSalesman() {
		return salesman;
	}

	public void setSalesman(String salesman) {
		this.salesman = salesman;
	}

	public String getSgSo() {
		return sgSo;
	}

	public CustomerVendorAddressInfoVO getShipToAddressInfo() {
		return shipToAddressInfo;
	}

	public String getShiptoId() {
		return shiptoId;
	}

	public void setShiptoId(String shiptoId) {
		this.shiptoId = shiptoId;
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
}
