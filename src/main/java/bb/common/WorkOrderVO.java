/*
 * Represents a work order header: parties and their address info, approval and entry data, terms,
 * currency and shipping, status, notes, money totals, boilerplates and the set of its items.
 * Collections start empty and are returned and replaced by reference. No total is computed here,
 * and several fields, among them workOrderNumber, approved, entered, subTotal, totalTax and
 * grantTotal, have getters but no setters, while salesman has a setter but no getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class WorkOrderVO extends VO implements Serializable {

	private Date approved;
	private String approvedBy;
	/**
	 * Three separate CustomerVendorAddressInfoVO references, for bill-to, ship-to and vendor, each
	 * read-only here and null until assigned outside the class; billToId, shipToId and vendorId
	 * are kept apart from them and not checked against them.
	 */
	private CustomerVendorAddressInfoVO billToAddressInfo;
	private String billToId;
	/**
	 * Starts as an empty raw HashSet; setBoilerplates swaps in the caller's set itself, so later
	 * changes to that set show here.
	 */
	private Set boilerplates = new HashSet();
	private String changeOrder;
	private String coComments;
	private String companyUnitId;
	private String contact;
	private String currency;
	private String debitAccount;
	private Date entered;
	/**
	 * grantTotal is not summed from subTotal, totalTax and totalFreight: a subTotal of 100, tax of
	 * 8 and freight of 12 leave grantTotal as assigned, not 120.
	 */
	private BigDecimal grantTotal;
	/**
	 * A primitive boolean with no setter, so it reads false unless assigned outside the class's
	 * methods.
	 */
	private boolean hold;
	private String language;
	private String originator;
	private String project;
	private String relatedDoc;
	private String requestor;
	private String salesman;
	private CustomerVendorAddressInfoVO shipToAddressInfo;
	private String shipToId;
	private String shipVia;
	/**
	 * Unlike WorkOrderItemVO.status, this has no default and is null until setStatus runs; any
	 * string is accepted.
	 */
	private String status;
	private BigDecimal subTotal;
	private String terms;
	private BigDecimal totalFreight;
	private BigDecimal totalTax;
	private CustomerVendorAddressInfoVO vendorAddressInfo;
	private String vendorId;
	private String workOrderComments;
	/**
	 * Raw HashSet; if it holds WorkOrderItemVO objects, membership is decided by pk alone, so two
	 * items with equal keys collapse into one and items must not be re-keyed while inside.
	 */
	private Set workOrderItem = new HashSet();
	private String workOrderNumber;
	private String workOrderPrivateNotes;

	public Date getApproved() {
		return approved;
	}

	public String getApprovedBy() {
		return approvedBy;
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

	public Date getEntered() {
		return entered;
	}

	public BigDecimal getGrantTotal() {
		return grantTotal;
	}

	public boolean isHold() {
		return hold;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getOriginator() {
		return originator;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public void setRelatedDoc(String relatedDoc) {
		this.relatedDoc = relatedDoc;
	}

	public String getRequestor() {
		return requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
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

	public CustomerVendorAddressInfoVO getVendorAddressInfo() {
		return vendorAddressInfo;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getWorkOrderComments() {
		return workOrderComments;
	}

	public void setWorkOrderComments(String workOrderComments) {
		this.workOrderComments = workOrderComments;
	}

	public Set getWorkOrderItem() {
		return workOrderItem;
	}

	/**
	 * Replaces the item set with the caller's set, which may be null; the old set is dropped, not
	 * merged.
	 */
	public void setWorkOrderItem(Set workOrderItem) {
		this.workOrderItem = workOrderItem;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public String getWorkOrderPrivateNotes() {
		return workOrderPrivateNotes;
	}

	public void setWorkOrderPrivateNotes(String workOrderPrivateNotes) {
		this.workOrderPrivateNotes = workOrderPrivateNotes;
	}
}
