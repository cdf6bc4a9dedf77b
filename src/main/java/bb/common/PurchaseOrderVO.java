/*
 * Carries a whole purchase order header: vendor, bill-to and ship-to parties, buyer and approval
 * data, currency and exchange, shipping terms, comments, and the set of its line items. Most
 * fields have a getter and a setter. The order number, grand total, approval data, poDate and the
 * three address objects have only getters here. The item set starts empty and is handed out live,
 * so callers either add to it through getPurchaseOrderItem or replace it whole.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PurchaseOrderVO extends VO implements Serializable {

	/**
	 * The date fields are mutable java.util.Date objects, and each getter returns the stored
	 * instance itself, so copy one before changing it.
	 */
	private Date acknowledgeDate;
	private String appNumber;
	private BigDecimal apPrepay;
	private String approvedBy;
	private Date approvedDate;
	/**
	 * The bill-to, ship-to and vendor address objects sit beside the plain billToId, shipToId and
	 * vendorId. Setting an id here does not refresh the matching address object, so the two can
	 * disagree unless both are filled together.
	 */
	private CustomerVendorAddressInfoVO billToAddressInfo;
	private String bp;
	private String billToId;
	private BigDecimal budgetAmount;
	private String buyer;
	private String buyerGroup;
	private String carrier;
	private String carrierAccount;
	private String changeOrder;
	private String coComments;
	private String companyUnitId;
	private String contact;
	private Date contractDate;
	private String currency;
	private String debitAccount;
	/**
	 * Amounts and the exchange value are kept exactly as passed in. This class applies no scale,
	 * rounding or currency conversion.
	 */
	private BigDecimal exchange;
	private BigDecimal grantTotal;
	private String incoterm;
	private String incotermPlacePort;
	private String language;
	/**
	 * Unlike contractDate, submitDate, approvedDate and acknowledgeDate, this date is a String, so
	 * it is neither parsed nor checked here and sorts as text.
	 */
	private String poDate;
	private String poRequestionNumber;
	private String poType;
	private String projectName;
	private String purchaseMethod;
	private String purchaseOrderComments;
	private String purchaseOrderPrivateNotes;
	/**
	 * The HashSet decides membership by PurchaseOrderItemVO's equals and hashCode, so two items
	 * that compare equal collapse into one entry.
	 */
	private Set<PurchaseOrderItemVO> purchaseOrderItem = new HashSet<PurchaseOrderItemVO>();
	private String purchaseOrderNumber;
	private String relatedDoc;
	private String requester;
	private CustomerVendorAddressInfoVO shipToAddressInfo;
	private String shipToId;
	private String status;
	private Date submitDate;
	private String terms;
	private String vendorAcknowledge;
	private CustomerVendorAddressInfoVO vendorAddressInfo;
	private String vendorId;
	private String vendorSalesOrder;

	public Date getAcknowledgeDate() {
		return acknowledgeDate;
	}

	public void setAcknowledgeDate(Date acknowledgeDate) {
		this.acknowledgeDate = acknowledgeDate;
	}

	public String getAppNumber() {
		return appNumber;
	}

	public BigDecimal getApPrepay() {
		return apPrepay;
	}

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

	public void setBillToId(String billToId) {
		this.billToId = billToId;
	}

	public BigDecimal getBudgetAmount() {
		return budgetAmount;
	}

	public void setBudgetAmount(BigDecimal budgetAmount) {
		this.budgetAmount = budgetAmount;
	}

	public String getBuyer() {
		return buyer;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	public String getBuyerGroup() {
		return buyerGroup;
	}

	public void setBuyerGroup(String buyerGroup) {
		this.buyerGroup = buyerGroup;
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

	public Date getContractDate() {
		return contractDate;
	}

	public void setContractDate(Date contractDate) {
		this.contractDate = contractDate;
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

	public BigDecimal getExchange() {
		return exchange;
	}

	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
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

	public String getPoDate() {
		return poDate;
	}

	public String getPoRequestionNumber() {
		return poRequestionNumber;
	}

	public void setPoRequestionNumber(String poRequestionNumber) {
		this.poRequestionNumber = poRequestionNumber;
	}

	public String getPoType() {
		return poType;
	}

	public void setPoType(String poType) {
		this.poType = poType;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getPurchaseMethod() {
		return purchaseMethod;
	}

	public void setPurchaseMethod(String purchaseMethod) {
		this.purchaseMethod = purchaseMethod;
	}

	public String getPurchaseOrderComments() {
		return purchaseOrderComments;
	}

	public void setPurchaseOrderComments(String purchaseOrderComments) {
		this.purchaseOrderComments = purchaseOrderComments;
	}

	public String getPurchaseOrderPrivateNotes() {
		return purchaseOrderPrivateNotes;
	}

	public void setPurchaseOrderPrivateNotes(String purchaseOrderPrivateNotes) {
		this.purchaseOrderPrivateNotes = purchaseOrderPrivateNotes;
	}

	public String getBp() {
		return bp;
	}

	public void setBp(String bp) {
		this.bp = bp;
	}

	/**
	 * Returns the live set, not a copy, so items added or removed through it change this order
	 * directly.
	 */
	public Set<PurchaseOrderItemVO> getPurchaseOrderItem() {
		return purchaseOrderItem;
	}

	/**
	 * Replaces the set reference outright and keeps the caller's set by reference, so later
	 * changes to that set show here. Passing null makes getPurchaseOrderItem return null.
	 */
	public void setPurchaseOrderItem(Set<PurchaseOrderItemVO> purchaseOrderItem) {
		this.purchaseOrderItem = purchaseOrderItem;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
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

	public CustomerVendorAddressInfoVO getShipToAddressInfo() {
		return shipToAddressInfo;
	}

	public String getShipToId() {
		return shipToId;
	}

	public void setShipToId(String shipToId) {
		this.shipToId = shipToId;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Status is free text; no allowed values or transitions are checked here.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public Date getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(Date submitDate) {
		this.submitDate = submitDate;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public String getVendorAcknowledge() {
		return vendorAcknowledge;
	}

	/**
	 * vendorAcknowledge and acknowledgeDate are set independently, so either can be filled without
	 * the other.
	 */
	public void setVendorAcknowledge(String vendorAcknowledge) {
		this.vendorAcknowledge = vendorAcknowledge;
	}

	public CustomerVendorAddressInfoVO getVendorAddressInfo() {
		return vendorAddressInfo;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getVendorSalesOrder() {
		return vendorSalesOrder;
	}

	public void setVendorSalesOrder(String vendorSalesOrder) {
		this.vendorSalesOrder = vendorSalesOrder;
	}
}
