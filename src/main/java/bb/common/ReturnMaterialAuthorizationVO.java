/*
 * Holds one return material authorization as a mutable, serializable bean: its header identifiers,
 * parties, dates, shipping terms, money totals, approval state, three address objects and three
 * collections. Every field is reached only through a plain getter and setter pair. Callers fill it
 * and read it back with no checks, no required call order and no derived values. Identity rests on
 * the RMA number alone: equals, hashCode, toString and uniqueStr all read only that field. Two
 * objects with different contents but the same number are therefore treated as the same record.
 */
package bb.common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The class is Serializable and none of its fields are transient, so serializing it also writes
 * the three address objects and every element of the item, document and receiver collections;
 * those objects must be serializable too, or writing fails.
 */
public class ReturnMaterialAuthorizationVO extends VO implements
		java.io.Serializable {

	/**
	 * Starts as null, unlike most string fields here, which start empty. equals and hashCode
	 * accept null, so any two objects that still lack a number compare equal and share a hash
	 * code.
	 */
	private String rmaNumber;

	private String lastChangeUser;

	/**
	 * Each date field except approvedTime is set at construction from BB2TimeFactory. A fresh
	 * object therefore already carries a date in these fields even if no caller sets one.
	 */
	private java.util.Date lastChangeDate = BB2TimeFactory.getBB2Time();

	private java.util.Date adate = BB2TimeFactory.getBB2Time();

	private java.lang.String origin = "";

	private java.lang.String apNetSet = "";

	private java.lang.String apTaxSet = "";

	/**
	 * The money fields start at BigDecimal.ZERO instead of null, so arithmetic on a fresh object
	 * needs no null checks. No field here is kept in step with another: grantTotal, subTotal and
	 * the rest hold whatever the caller last stored.
	 */
	private java.math.BigDecimal subTotal = BigDecimal.ZERO;

	private java.math.BigDecimal totalDiscount = BigDecimal.ZERO;

	private java.math.BigDecimal apSub = BigDecimal.ZERO;;

	private java.math.BigDecimal apReceived = BigDecimal.ZERO;

	private java.math.BigDecimal apOpen = BigDecimal.ZERO;

	private java.math.BigDecimal totalTax = BigDecimal.ZERO;

	private java.math.BigDecimal totalFreight = BigDecimal.ZERO;

	private java.math.BigDecimal grantTotal = BigDecimal.ZERO;

	private java.math.BigDecimal apPaidReceived = BigDecimal.ZERO;

	private java.math.BigDecimal apPaidGl = BigDecimal.ZERO;

	private java.math.BigDecimal apGl1Recorded = BigDecimal.ZERO;

	private java.math.BigDecimal apGl2Paid = BigDecimal.ZERO;

	/**
	 * Defaults to the text "00"; nothing in this class changes it afterwards, so any change is up
	 * to callers.
	 */
	private java.lang.String changeOrder = "00";


	/**
	 * The only descriptive string that starts as null rather than empty, so code that reads
	 * getCoComments must allow for null.
	 */
	private java.lang.String coComments = null;


	private java.lang.String customerId = "";

	private java.lang.String billToId = "";

	private java.lang.String contact = "";

	private java.lang.String salesOrderNumber = "";

	private java.lang.String invoiceNumber = "";

	/**
	 * Defaults to the literal NOT APPROVED, with approvedTime null and approvedBy empty. setStatus
	 * does not touch those two fields, so a caller that changes the status must set all three
	 * itself to keep them consistent.
	 */
	private java.lang.String status = "NOT APPROVED";

	private java.util.Date approvedTime = null;

	private java.lang.String approvedBy = "";

	private java.util.Date delivery = BB2TimeFactory.getBB2Time();

	/**
	 * A byte holds only -128 to 127, so a wider value that a caller casts down wraps around, for
	 * example 200 becomes -56.
	 */
	private byte delay = 0;

	private java.lang.String priority = "";

	private java.util.Date original = BB2TimeFactory.getBB2Time();

	private java.util.Date actual = BB2TimeFactory.getBB2Time();

	private java.lang.String shipToId = "";

	private java.lang.String shipVia = "";

	private java.lang.String carrier = "";

	private java.lang.String carrierAcct = "";

	private java.lang.String incoterm = "";

	private java.lang.String incotermPlacePort = "";

	private java.lang.String locate = "";

	private java.lang.String language = "";

	private java.lang.String currency = "";

	/**
	 * Defaults to one, not zero like the money fields above.
	 */
	private java.math.BigDecimal exchange = BigDecimal.ONE;


	private java.lang.String terms = "";

	private Date rmaDate = BB2TimeFactory.getBB2Time();

	private java.lang.String salesman = "";

	private java.lang.String salesCodeId = "";

	private java.lang.String requester = "";
	;
	private java.lang.String projectName = "";

	private java.lang.String relatedDoc = "";

	private java.lang.String debitAccount = "";

	private String bp = "";

	private java.lang.String rmaComments = "";

	private java.lang.String rmaPrivateNotes = "";

	/**
	 * Held as text with the default "0", not as a number, so comparisons on it are string
	 * comparisons.
	 */
	private java.lang.String companyUnitId = "0";

	/**
	 * Starts at 1; nothing in this class increments it.
	 */
	private java.lang.Integer version = new Integer(1);

	/**
	 * The three address objects start as null, so their getters return null until a caller sets
	 * them.
	 */
	private CustomerVendorAddressInfoVO customerAddressInfo;

	private CustomerVendorAddressInfoVO billToAddressInfo;

	private CustomerVendorAddressInfoVO shipToAddressInfo;

	/**
	 * rmaItem and rmaDocment are raw Sets with no element type, so the compiler does not check
	 * what callers put in them. Both start as empty HashSets, which rely on their elements' equals
	 * and hashCode.
	 */
	private java.util.Set rmaItem = new java.util.HashSet<>();

	private java.util.Set rmaDocment = new java.util.HashSet<>();

	/**
	 * Unlike the two raw sets, this collection is typed and keeps insertion order. It starts as an
	 * empty ArrayList.
	 */
	private java.util.List<RMAReceiverItemVO> bb2RmaReceiverItems = new ArrayList<>();


	/**
	 * Defaults to false, as does any boolean field left unset.
	 */
	private boolean byPos = false;

	private String receiptNumber = "";

	private String crtvNumber = "";

	public ReturnMaterialAuthorizationVO() {
	}

	public java.lang.String getRmaNumber() {
		return this.rmaNumber;
	}

	/**
	 * Changing the number changes equals and hashCode. An object already stored in a HashSet or
	 * used as a HashMap key must be removed before this call and added back afterwards, or lookups
	 * will no longer find it.
	 */
	public void setRmaNumber(java.lang.String rmaNumber) {
		this.rmaNumber = rmaNumber;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}

	public java.util.Date getLastChangeDate() {
		return this.lastChangeDate;
	}

	public void setLastChangeDate(java.util.Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}

	public java.util.Date getAdate() {
		return this.adate;
	}

	public void setAdate(java.util.Date adate) {
		this.adate = adate;
	}

	public java.lang.String getOrigin() {
		return this.origin;
	}

	public void setOrigin(java.lang.String origin) {
		this.origin = origin;
	}

	public java.lang.String getApNetSet() {
		return this.apNetSet;
	}

	public void setApNetSet(java.lang.String apNetSet) {
		this.apNetSet = apNetSet;
	}

	public java.lang.String getApTaxSet() {
		return this.apTaxSet;
	}

	public void setApTaxSet(java.lang.String apTaxSet) {
		this.apTaxSet = apTaxSet;
	}

	public java.math.BigDecimal getSubTotal() {
		return this.subTotal;
	}

	public void setSubTotal(java.math.BigDecimal subTotal) {
		this.subTotal = subTotal;
	}

	public java.math.BigDecimal getTotalDiscount() {
		return this.totalDiscount;
	}

	public void setTotalDiscount(java.math.BigDecimal totalDiscount) {
		this.totalDiscount = totalDiscount;
	}

	public java.math.BigDecimal getApReceived() {
		return this.apReceived;
	}

	public void setApReceived(java.math.BigDecimal apReceived) {
		this.apReceived = apReceived;
	}

	public java.math.BigDecimal getApOpen() {
		return this.apOpen;
	}

	public void setApOpen(java.math.BigDecimal apOpen) {
		this.apOpen = apOpen;
	}

	public java.math.BigDecimal getTotalTax() {
		return this.totalTax;
	}

	public void setTotalTax(java.math.BigDecimal totalTax) {
		this.totalTax = totalTax;
	}

	public java.math.BigDecimal getTotalFreight() {
		return this.totalFreight;
	}

	public void setTotalFreight(java.math.BigDecimal totalFreight) {
		this.totalFreight = totalFreight;
	}

	public java.math.BigDecimal getGrantTotal() {
		return this.grantTotal;
	}

	public void setGrantTotal(java.math.BigDecimal grantTotal) {
		this.grantTotal = grantTotal;
	}

	public java.math.BigDecimal getApPaidReceived() {
		return this.apPaidReceived;
	}

	public void setApPaidReceived(java.math.BigDecimal apPaidReceived) {
		this.apPaidReceived = apPaidReceived;
	}

	public java.math.BigDecimal getApPaidGl() {
		return this.apPaidGl;
	}

	public void setApPaidGl(java.math.BigDecimal apPaidGl) {
		this.apPaidGl = apPaidGl;
	}

	public java.math.BigDecimal getApGl1Recorded() {
		return this.apGl1Recorded;
	}

	public void setApGl1Recorded(java.math.BigDecimal apGl1Recorded) {
		this.apGl1Recorded = apGl1Recorded;
	}

	public java.math.BigDecimal getApGl2Paid() {
		return this.apGl2Paid;
	}

	public void setApGl2Paid(java.math.BigDecimal apGl2Paid) {
		this.apGl2Paid = apGl2Paid;
	}

	public java.lang.String getChangeOrder() {
		return this.changeOrder;
	}

	public void setChangeOrder(java.lang.String changeOrder) {
		this.changeOrder = changeOrder;
	}

	public java.lang.String getCustomerId() {
		return this.customerId;
	}

	public void setCustomerId(java.lang.String customerId) {
		this.customerId = customerId;
	}

	public java.lang.String getBillToId() {
		return this.billToId;
	}

	public void setBillToId(java.lang.String billToId) {
		this.billToId = billToId;
	}

	public java.lang.String getContact() {
		return this.contact;
	}

	public void setContact(java.lang.String contact) {
		this.contact = contact;
	}

	public java.lang.String getSalesOrderNumber() {
		return this.salesOrderNumber;
	}

	public void setSalesOrderNumber(java.lang.String salesOrderNumber) {
		this.salesOrderNumber = salesOrderNumber;
	}

	public java.lang.String getInvoiceNumber() {
		return this.invoiceNumber;
	}

	public void setInvoiceNumber(java.lang.String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public java.lang.String getStatus() {
		return this.status;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}

	public java.util.Date getApprovedTime() {
		return this.approvedTime;
	}

	public void setApprovedTime(java.util.Date approvedTime) {
		this.approvedTime = approvedTime;
	}

	public java.lang.String getApprovedBy() {
		return this.approvedBy;
	}

	public void setApprovedBy(java.lang.String approvedBy) {
		this.approvedBy = approvedBy;
	}

	public java.util.Date getDelivery() {
		return this.delivery;
	}

	public void setDelivery(java.util.Date delivery) {
		this.delivery = delivery;
	}

	public byte getDelay() {
		return this.delay;
	}

	public void setDelay(byte delay) {
		this.delay = delay;
	}

	public java.lang.String getPriority() {
		return this.priority;
	}

	public void setPriority(java.lang.String priority) {
		this.priority = priority;
	}

	public java.util.Date getOriginal() {
		return this.original;
	}

	public void setOriginal(java.util.Date original) {
		this.original = original;
	}

	public java.util.Date getActual() {
		return this.actual;
	}

	public void setActual(java.util.Date actual) {
		this.actual = actual;
	}

	public java.lang.String getShipToId() {
		return this.shipToId;
	}

	public void setShipToId(java.lang.String shipToId) {
		this.shipToId = shipToId;
	}

	public java.lang.String getShipVia() {
		return this.shipVia;
	}

	public void setShipVia(java.lang.String shipVia) {
		this.shipVia = shipVia;
	}

	public java.lang.String getCarrier() {
		return this.carrier;
	}

	public void setCarrier(java.lang.String carrier) {
		this.carrier = carrier;
	}

	public java.lang.String getCarrierAcct() {
		return this.carrierAcct;
	}

	public void setCarrierAcct(java.lang.String carrierAcct) {
		this.carrierAcct = carrierAcct;
	}

	public java.lang.String getIncoterm() {
		return this.incoterm;
	}

	public void setIncoterm(java.lang.String incoterm) {
		this.incoterm = incoterm;
	}

	public java.lang.String getIncotermPlacePort() {
		return this.incotermPlacePort;
	}

	public void setIncotermPlacePort(java.lang.String incotermPlacePort) {
		this.incotermPlacePort = incotermPlacePort;
	}

	public java.lang.String getLocate() {
		return this.locate;
	}

	public void setLocate(java.lang.String locate) {
		this.locate = locate;
	}

	public java.lang.String getLanguage() {
		return this.language;
	}

	public void setLanguage(java.lang.String language) {
		this.language = language;
	}

	public java.lang.String getCurrency() {
		return this.currency;
	}

	public void setCurrency(java.lang.String currency) {
		this.currency = currency;
	}

	public java.lang.String getTerms() {
		return this.terms;
	}

	public void setTerms(java.lang.String terms) {
		this.terms = terms;
	}

	public Date getRmaDate() {
		return this.rmaDate;
	}

	public void setRmaDate(Date rmaDate) {
		this.rmaDate = rmaDate;
	}

	public java.lang.String getSalesman() {
		return this.salesman;
	}

	public void setSalesman(java.lang.String salesman) {
		this.salesman = salesman;
	}

	public java.lang.String getProjectName() {
		return this.projectName;
	}

	public void setProjectName(java.lang.String projectName) {
		this.projectName = projectName;
	}

	public java.lang.String getRelatedDoc() {
		return this.relatedDoc;
	}

	public void setRelatedDoc(java.lang.String relatedDoc) {
		this.relatedDoc = relatedDoc;
	}

	public java.lang.String getDebitAccount() {
		return this.debitAccount;
	}

	public void setDebitAccount(java.lang.String debitAccount) {
		this.debitAccount = debitAccount;
	}

	public String getBp() {
		return bp;
	}

	public void setBp(String bp) {
		this.bp = bp;
	}

	public java.lang.String getRmaComments() {
		return this.rmaComments;
	}

	public void setRmaComments(java.lang.String rmaComments) {
		this.rmaComments = rmaComments;
	}

	public java.lang.String getRmaPrivateNotes() {
		return this.rmaPrivateNotes;
	}

	public void setRmaPrivateNotes(java.lang.String rmaPrivateNotes) {
		this.rmaPrivateNotes = rmaPrivateNotes;
	}

	public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
		return this.customerAddressInfo;
	}

	public void setCustomerAddressInfo(
			CustomerVendorAddressInfoVO customerAddressInfo) {
		this.customerAddressInfo = customerAddressInfo;
	}

	public CustomerVendorAddressInfoVO getBillToAddressInfo() {
		return this.billToAddressInfo;
	}

	public void setBillToAddressInfo(
			CustomerVendorAddressInfoVO billToAddressInfo) {
		this.billToAddressInfo = billToAddressInfo;
	}

	public CustomerVendorAddressInfoVO getShipToAddressInfo() {
		return this.shipToAddressInfo;
	}

	public void setShipToAddressInfo(
			CustomerVendorAddressInfoVO shipToAddressInfo) {
		this.shipToAddressInfo = shipToAddressInfo;
	}









	/**
	 * Returns the live set, not a copy, so adding to or removing from the result changes this
	 * object's items directly.
	 */
	public java.util.Set getRmaItem() {
		return rmaItem;
	}

	public Integer getVersion() {
		return version;
	}

	public java.lang.String getRequester() {
		return requester;
	}

	public java.math.BigDecimal getApSub() {
		return apSub;
	}

	/**
	 * Replaces the set reference rather than copying its contents. Null is accepted, after which
	 * getRmaItem returns null instead of an empty set.
	 */
	public void setRmaItem(java.util.Set rmaItem) {
		this.rmaItem = rmaItem;
	}

	/**
	 * Null is accepted here, after which getVersion returns null instead of the starting value 1.
	 */
	public void setVersion(Integer version) {
		this.version = version;
	}

	public void setRequester(java.lang.String requester) {
		this.requester = requester;
	}

	public void setApSub(java.math.BigDecimal apSub) {
		this.apSub = apSub;
	}

	/**
	 * Only the RMA number appears in the text. With the default ToStringBuilder style, a number
	 * R100 gives the class name, an identity hash and [rmaNumber=R100].
	 */
	public String toString() {
		return new ToStringBuilder(this).append("rmaNumber", getRmaNumber())
				.toString();
	}

	/**
	 * The instanceof test lets a subclass instance with the same number compare equal. Only
	 * rmaNumber is compared, through EqualsBuilder, which treats two nulls as equal and a null
	 * against a value as unequal.
	 */
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof ReturnMaterialAuthorizationVO)) {
			return false;
		}
		ReturnMaterialAuthorizationVO castOther = (ReturnMaterialAuthorizationVO) other;
		return new EqualsBuilder().append(this.getRmaNumber(),
				castOther.getRmaNumber()).isEquals();
	}

	/**
	 * Built from the RMA number alone, so it stays consistent with equals. Objects that are equal
	 * there always get the same hash code here.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getRmaNumber()).toHashCode();
	}

	/**
	 * Joins the runtime class name and the number with #, for example
	 * bb.common.ReturnMaterialAuthorizationVO#R100. getClass reports a subclass's own name. A null
	 * number yields the text null after the #.
	 */
	public String uniqueStr() {
		return this.getClass().getName() + "#" + getRmaNumber();
	}

	/**
	 * Returns the live list, so callers that append receiver items through it change this object
	 * directly.
	 */
	public java.util.List<RMAReceiverItemVO> getBb2RmaReceiverItems() {
		return bb2RmaReceiverItems;
	}

	/**
	 * Replaces the list reference without copying, so later changes to the caller's list also show
	 * up here.
	 */
	public void setBb2RmaReceiverItems(java.util.List<RMAReceiverItemVO> bb2RmaReceiverItems) {
		this.bb2RmaReceiverItems = bb2RmaReceiverItems;
	}

	public java.lang.String getCoComments() {
		return coComments;
	}

	public void setCoComments(java.lang.String coComments) {
		this.coComments = coComments;
	}

	public java.math.BigDecimal getExchange() {
		return exchange;
	}

	public void setExchange(java.math.BigDecimal exchange) {
		this.exchange = exchange;
	}

	public java.lang.String getCompanyUnitId() {
		return companyUnitId;
	}

	public void setCompanyUnitId(java.lang.String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}


	public java.lang.String getSalesCodeId() {
		return salesCodeId;
	}

	public void setSalesCodeId(java.lang.String salesCodeId) {
		this.salesCodeId = salesCodeId;
	}

	/**
	 * Follows the is prefix used for boolean properties rather than get.
	 */
	public boolean isByPos() {
		return byPos;
	}

	public void setByPos(boolean byPos) {
		this.byPos = byPos;
	}
	/**
	 * Also returns the live raw set, so callers add or remove documents on this object through the
	 * result.
	 */
	public java.util.Set getRmaDocment() {
		return rmaDocment;
	}


	/**
	 * Replaces the reference; null is accepted and is then returned by getRmaDocment.
	 */
	public void setRmaDocment(java.util.Set rmaDocment) {
		this.rmaDocment = rmaDocment;
	}

	/**
	 * Like crtvNumber, this starts as an empty string rather than null.
	 */
	public String getReceiptNumber() {
		return receiptNumber;
	}

	public void setReceiptNumber(String receiptNumber) {
		this.receiptNumber = receiptNumber;
	}

	public String getCrtvNumber() {
		return crtvNumber;
	}

	public void setCrtvNumber(String crtvNumber) {
		this.crtvNumber = crtvNumber;
	}
}
