package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ReceiverVO extends VO implements Serializable {
	/**
	 * This defaults to the empty string. Fresh instances whose number has not yet been set
	 * therefore compare equal to one another and share one hash code. A HashSet will keep only one
	 * of them.
	 */
	private String receiverNumber="";

	private String purchaseOrderNumber="";
	
	private String accountPayableNumber="";
	
	private String vendorId="";

	private String batch="";
	
	private String lastChangeUser="";	
	
	/**
	 * Each date field that calls BB2TimeFactory gets its value once, when the object is built. A
	 * receiver created long before it is saved keeps that construction-time value until a setter
	 * replaces it.
	 */
	private java.util.Date lastChangeDate=BB2TimeFactory.getBB2Time();
	
	private java.util.Date adate=BB2TimeFactory.getBB2Time();
	
	private String origin="";	
	
	private String apNetSet="";
	
	private String apTaxSet="";
	
	private BigDecimal apSub=BigDecimal.ZERO;
	
	private BigDecimal apReceived=BigDecimal.ZERO;
	
	/**
	 * This is stored independently of apReceived and apPaidReceived. The class does not keep these
	 * values consistent with each other.
	 */
	private BigDecimal apOpen=BigDecimal.ZERO;
	
	/**
	 * All money fields start at BigDecimal.ZERO, so a new receiver has no null amounts. The
	 * setters accept null, and arithmetic on a null value would then throw.
	 */
	private BigDecimal totalDiscount=BigDecimal.ZERO;	//折扣

	private BigDecimal subTotal=BigDecimal.ZERO;	//小计

	private BigDecimal totalTax=BigDecimal.ZERO;	 //总税
	
	private BigDecimal totalFreight=BigDecimal.ZERO; //总运费
	
	/**
	 * No setter in this class recalculates this total from subTotal, totalTax, totalFreight or
	 * totalDiscount. Each value is stored exactly as given.
	 */
	private BigDecimal grantTotal=BigDecimal.ZERO;	
	
	private BigDecimal apPaidReceived=BigDecimal.ZERO;
	
	private BigDecimal apPaidGl=BigDecimal.ZERO;
	
	private BigDecimal apGl1Recorded=BigDecimal.ZERO;
	
	private BigDecimal apGl2Paid=BigDecimal.ZERO;
	
	/**
	 * The default is the two-character string "00". Stored as text, its leading zero is kept.
	 */
	private String changeOrder="00";	
	
	/**
	 * A new receiver starts with status "RECEIVED" without any setter being called.
	 */
	private String status="RECEIVED";
	
	private String collect="";
	
	private String receivedBy="";
	
	private java.util.Date dateReceived=BB2TimeFactory.getBB2Time();
	
	private String deliveredTo="";
	
	private String freightBill="";
	
	private String shippedVia="";
	
	private String carrier="";
	
	private String carrierAccount="";
	
	private String tracking="";
	
	private String incoterm="";	
	
	private String incotermPlacePort="";
	
	/**
	 * The default currency is "RMB", and it pairs with exchange below.
	 */
	private String currency="RMB";
	
	/**
	 * The default exchange rate is one, so amounts are used unchanged until a rate is set. Setting
	 * a rate of zero or null is not checked here.
	 */
	private BigDecimal exchange=BigDecimal.ONE;
	
	private String terms="";
	
	private String requester="";
	
	private String buyer="";
	
	private String projectName="";	
	
	private String relatedDoc="";
	
	private String debitAccount="";
	
	private String bp="";
	
	private String comments="";
	
	private String privateNotes="";
	
	private BigDecimal due=BigDecimal.ZERO;
	
	private String vendorInvoice="";
	
	private String vendorPackage="";
	
	private BigDecimal vendorTotal=BigDecimal.ZERO;
	
	private java.util.Date vendorInvoiceDate=BB2TimeFactory.getBB2Time();
	
	/**
	 * Unlike the other dates, this one starts as null. Callers reading it must handle a missing
	 * ship date.
	 */
	private java.util.Date vendorShipDate=null;

	private java.util.Date paydate=BB2TimeFactory.getBB2Time();
	
	private java.util.Date datePaid=BB2TimeFactory.getBB2Time();

	private String checkNo="";
	
	private BigDecimal paid=BigDecimal.ZERO;
	
	private String itran="";
	
	private String etran="";	
	
	/**
	 * The unit id is held as the string "0", not as a number. Comparisons against it must use
	 * string equality.
	 */
	private String companyUnitId="0";
	
	/**
	 * The change counter starts at 1 for a new object, not 0.
	 */
	private int lastChangeTimes=1;	
	
	/**
	 * This has no default and stays null until set.
	 */
	private CustomerVendorAddressInfoVO vendorAddressInfo;
	
	/**
	 * This starts as an empty raw HashSet, so getReceiverItem never returns null unless a caller
	 * passes null to the setter. The getter hands out the live set, and changes made through it
	 * change this receiver.
	 */
	private Set receiverItem=new HashSet();
	
	/**
	 * This is the only String field with no default, so it is null, not "", until it is set.
	 */
	private String coComments;
	/**
	 * @return Returns the accountPayableNumber.
	 */
	public String getAccountPayableNumber() {
		return accountPayableNumber;
	}
	/**
	 * @param accountPayableNumber The accountPayableNumber to set.
	 */
	public void setAccountPayableNumber(String accountPayableNumber) {
		this.accountPayableNumber = accountPayableNumber;
	}
	/**
	 * @return Returns the adate.
	 */
	public java.util.Date getAdate() {
		return adate;
	}
	/**
	 * @param adate The adate to set.
	 */
	public void setAdate(java.util.Date adate) {
		this.adate = adate;
	}
	/**
	 * @return Returns the apGl1Recorded.
	 */
	public BigDecimal getApGl1Recorded() {
		return apGl1Recorded;
	}
	/**
	 * @param apGl1Recorded The apGl1Recorded to set.
	 */
	public void setApGl1Recorded(BigDecimal apGl1Recorded) {
		this.apGl1Recorded = apGl1Recorded;
	}
	/**
	 * @return Returns the apGl2Paid.
	 */
	public BigDecimal getApGl2Paid() {
		return apGl2Paid;
	}
	/**
	 * @param apGl2Paid The apGl2Paid to set.
	 */
	public void setApGl2Paid(BigDecimal apGl2Paid) {
		this.apGl2Paid = apGl2Paid;
	}
	/**
	 * @return Returns the apOpen.
	 */
	public BigDecimal getApOpen() {
		return apOpen;
	}
	/**
	 * @param apOpen The apOpen to set.
	 */
	public void setApOpen(BigDecimal apOpen) {
		this.apOpen = apOpen;
	}
	/**
	 * @return Returns the apPaidGl.
	 */
	public BigDecimal getApPaidGl() {
		return apPaidGl;
	}
	/**
	 * @param apPaidGl The apPaidGl to set.
	 */
	public void setApPaidGl(BigDecimal apPaidGl) {
		this.apPaidGl = apPaidGl;
	}
	/**
	 * @return Returns the apPaidReceived.
	 */
	public BigDecimal getApPaidReceived() {
		return apPaidReceived;
	}
	/**
	 * @param apPaidReceived The apPaidReceived to set.
	 */
	public void setApPaidReceived(BigDecimal apPaidReceived) {
		this.apPaidReceived = apPaidReceived;
	}
	/**
	 * @return Returns the apReceived.
	 */
	public BigDecimal getApReceived() {
		return apReceived;
	}
	/**
	 * @param apReceived The apReceived to set.
	 */
	public void setApReceived(BigDecimal apReceived) {
		this.apReceived = apReceived;
	}
	/**
	 * @return Returns the apSub.
	 */
	public BigDecimal getApSub() {
		return apSub;
	}
	/**
	 * @param apSub The apSub to set.
	 */
	public void setApSub(BigDecimal apSub) {
		this.apSub = apSub;
	}
	/**
	 * @return Returns the bp.
	 */
	public String getBp() {
		return bp;
	}
	/**
	 * @param bp The bp to set.
	 */
	public void setBp(String bp) {
		this.bp = bp;
	}
	/**
	 * @return Returns the carrier.
	 */
	public String getCarrier() {
		return carrier;
	}
	/**
	 * @param carrier The carrier to set.
	 */
	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}
	/**
	 * @return Returns the carrierAccount.
	 */
	public String getCarrierAccount() {
		return carrierAccount;
	}
	/**
	 * @param carrierAccount The carrierAccount to set.
	 */
	public void setCarrierAccount(String carrierAccount) {
		this.carrierAccount = carrierAccount;
	}
	/**
	 * @return Returns the changeOrder.
	 */
	public String getChangeOrder() {
		return changeOrder;
	}
	/**
	 * @param changeOrder The changeOrder to set.
	 */
	public void setChangeOrder(String changeOrder) {
		this.changeOrder = changeOrder;
	}
	/**
	 * @return Returns the checkNo.
	 */
	public String getCheckNo() {
		return checkNo;
	}
	/**
	 * @param checkNo The checkNo to set.
	 */
	public void setCheckNo(String checkNo) {
		this.checkNo = checkNo;
	}
	/**
	 * @return Returns the collect.
	 */
	public String getCollect() {
		return collect;
	}
	/**
	 * @param collect The collect to set.
	 */
	public void setCollect(String collect) {
		this.collect = collect;
	}
	/**
	 * @return Returns the comments.
	 */
	public String getComments() {
		return comments;
	}
	/**
	 * @param comments The comments to set.
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}
	/**
	 * @return Returns the companyUnitId.
	 */
	public String getCompanyUnitId() {
		return companyUnitId;
	}
	/**
	 * @param companyUnitId The companyUnitId to set.
	 */
	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}
	/**
	 * @return Returns the currency.
	 */
	public String getCurrency() {
		return currency;
	}
	/**
	 * @param currency The currency to set.
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	/**
	 * @return Returns the datePaid.
	 */
	public java.util.Date getDatePaid() {
		return datePaid;
	}
	/**
	 * @param datePaid The datePaid to set.
	 */
	public void setDatePaid(java.util.Date datePaid) {
		this.datePaid = datePaid;
	}
	/**
	 * @return Returns the dateReceived.
	 */
	public java.util.Date getDateReceived() {
		return dateReceived;
	}
	/**
	 * @param dateReceived The dateReceived to set.
	 */
	public void setDateReceived(java.util.Date dateReceived) {
		this.dateReceived = dateReceived;
	}
	/**
	 * @return Returns the debitAccount.
	 */
	public String getDebitAccount() {
		return debitAccount;
	}
	/**
	 * @param debitAccount The debitAccount to set.
	 */
	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}
	/**
	 * @return Returns the deliveredTo.
	 */
	public String getDeliveredTo() {
		return deliveredTo;
	}
	/**
	 * @param deliveredTo The deliveredTo to set.
	 */
	public void setDeliveredTo(String deliveredTo) {
		this.deliveredTo = deliveredTo;
	}
	/**
	 * @return Returns the due.
	 */
	public BigDecimal getDue() {
		return due;
	}
	/**
	 * @param due The due to set.
	 */
	public void setDue(BigDecimal due) {
		this.due = due;
	}
	/**
	 * @return Returns the etran.
	 */
	public String getEtran() {
		return etran;
	}
	/**
	 * @param etran The etran to set.
	 */
	public void setEtran(String etran) {
		this.etran = etran;
	}
	/**
	 * @return Returns the freightBill.
	 */
	public String getFreightBill() {
		return freightBill;
	}
	/**
	 * @param freightBill The freightBill to set.
	 */
	public void setFreightBill(String freightBill) {
		this.freightBill = freightBill;
	}
	/**
	 * @return Returns the grantTotal.
	 */
	public BigDecimal getGrantTotal() {
		return grantTotal;
	}
	/**
	 * @param grantTotal The grantTotal to set.
	 */
	public void setGrantTotal(BigDecimal grantTotal) {
		this.grantTotal = grantTotal;
	}
	/**
	 * @return Returns the incoterm.
	 */
	public String getIncoterm() {
		return incoterm;
	}
	/**
	 * @param incoterm The incoterm to set.
	 */
	public void setIncoterm(String incoterm) {
		this.incoterm = incoterm;
	}
	/**
	 * @return Returns the incotermPlacePort.
	 */
	public String getIncotermPlacePort() {
		return incotermPlacePort;
	}
	/**
	 * @param incotermPlacePort The incotermPlacePort to set.
	 */
	public void setIncotermPlacePort(String incotermPlacePort) {
		this.incotermPlacePort = incotermPlacePort;
	}
	/**
	 * @return Returns the itran.
	 */
	public String getItran() {
		return itran;
	}
	/**
	 * @param itran The itran to set.
	 */
	public void setItran(String itran) {
		this.itran = itran;
	}
	/**
	 * @return Returns the lastChangeDate.
	 */
	public java.util.Date getLastChangeDate() {
		return lastChangeDate;
	}
	/**
	 * @param lastChangeDate The lastChangeDate to set.
	 */
	public void setLastChangeDate(java.util.Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}
	/**
	 * @return Returns the lastChangeTimes.
	 */
	public int getLastChangeTimes() {
		return lastChangeTimes;
	}
	/**
	 * @param lastChangeTimes The lastChangeTimes to set.
	 */
	public void setLastChangeTimes(int lastChangeTimes) {
		this.lastChangeTimes = lastChangeTimes;
	}
	/**
	 * @return Returns the lastChangeUser.
	 */
	public String getLastChangeUser() {
		return lastChangeUser;
	}
	/**
	 * @param lastChangeUser The lastChangeUser to set.
	 */
	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}
	/**
	 * @return Returns the origin.
	 */
	public String getOrigin() {
		return origin;
	}
	/**
	 * @param origin The origin to set.
	 */
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	/**
	 * @return Returns the paid.
	 */
	public BigDecimal getPaid() {
		return paid;
	}
	/**
	 * @param paid The paid to set.
	 */
	public void setPaid(BigDecimal paid) {
		this.paid = paid;
	}
	/**
	 * @return Returns the paydate.
	 */
	public java.util.Date getPaydate() {
		return paydate;
	}
	/**
	 * @param paydate The paydate to set.
	 */
	public void setPaydate(java.util.Date paydate) {
		this.paydate = paydate;
	}
	/**
	 * @return Returns the privateNotes.
	 */
	public String getPrivateNotes() {
		return privateNotes;
	}
	/**
	 * @param privateNotes The privateNotes to set.
	 */
	public void setPrivateNotes(String privateNotes) {
		this.privateNotes = privateNotes;
	}
	/**
	 * @return Returns the projectName.
	 */
	public String getProjectName() {
		return projectName;
	}
	/**
	 * @param projectName The projectName to set.
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	/**
	 * @return Returns the purchaseOrderNumber.
	 */
	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}
	/**
	 * @param purchaseOrderNumber The purchaseOrderNumber to set.
	 */
	public void setPurchaseOrderNumber(String purchaseOrderNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
	}
	/**
	 * @return Returns the receivedBy.
	 */
	public String getReceivedBy() {
		return receivedBy;
	}
	/**
	 * @param receivedBy The receivedBy to set.
	 */
	public void setReceivedBy(String receivedBy) {
		this.receivedBy = receivedBy;
	}
	/**
	 * @return Returns the receiverNumber.
	 */
	public String getReceiverNumber() {
		return receiverNumber;
	}
	/**
	 * @param receiverNumber The receiverNumber to set.
	 */
	public void setReceiverNumber(String receiverNumber) {
		this.receiverNumber = receiverNumber;
	}
	/**
	 * @return Returns the relatedDoc.
	 */
	public String getRelatedDoc() {
		return relatedDoc;
	}
	/**
	 * @param relatedDoc The relatedDoc to set.
	 */
	public void setRelatedDoc(String relatedDoc) {
		this.relatedDoc = relatedDoc;
	}
	/**
	 * @return Returns the requester.
	 */
	public String getRequester() {
		return requester;
	}
	/**
	 * @param requester The requester to set.
	 */
	public void setRequester(String requester) {
		this.requester = requester;
	}
	/**
	 * @return Returns the shippedVia.
	 */
	public String getShippedVia() {
		return shippedVia;
	}
	/**
	 * @param shippedVia The shippedVia to set.
	 */
	public void setShippedVia(String shippedVia) {
		this.shippedVia = shippedVia;
	}
	/**
	 * @return Returns the status.
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param status The status to set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return Returns the subTotal.
	 */
	public BigDecimal getSubTotal() {
		return subTotal;
	}
	/**
	 * @param subTotal The subTotal to set.
	 */
	public void setSubTotal(BigDecimal subTotal) {
		this.subTotal = subTotal;
	}
	/**
	 * @return Returns the terms.
	 */
	public String getTerms() {
		return terms;
	}
	/**
	 * @param terms The terms to set.
	 */
	public void setTerms(String terms) {
		this.terms = terms;
	}
	/**
	 * @return Returns the totalDiscount.
	 */
	public BigDecimal getTotalDiscount() {
		return totalDiscount;
	}
	/**
	 * @param totalDiscount The totalDiscount to set.
	 */
	public void setTotalDiscount(BigDecimal totalDiscount) {
		this.totalDiscount = totalDiscount;
	}
	/**
	 * @return Returns the totalFreight.
	 */
	public BigDecimal getTotalFreight() {
		return totalFreight;
	}
	/**
	 * @param totalFreight The totalFreight to set.
	 */
	public void setTotalFreight(BigDecimal totalFreight) {
		this.totalFreight = totalFreight;
	}
	/**
	 * @return Returns the totalTax.
	 */
	public BigDecimal getTotalTax() {
		return totalTax;
	}
	/**
	 * @param totalTax The totalTax to set.
	 */
	public void setTotalTax(BigDecimal totalTax) {
		this.totalTax = totalTax;
	}
	/**
	 * @return Returns the tracking.
	 */
	public String getTracking() {
		return tracking;
	}
	/**
	 * @param tracking The tracking to set.
	 */
	public void setTracking(String tracking) {
		this.tracking = tracking;
	}
	/**
	 * @return Returns the vendorId.
	 */
	public String getVendorId() {
		return vendorId;
	}
	/**
	 * @param vendorId The vendorId to set.
	 */
	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
	/**
	 * @return Returns the vendorInvoice.
	 */
	public String getVendorInvoice() {
		return vendorInvoice;
	}
	/**
	 * @param vendorInvoice The vendorInvoice to set.
	 */
	public void setVendorInvoice(String vendorInvoice) {
		this.vendorInvoice = vendorInvoice;
	}
	/**
	 * @return Returns the vendorInvoiceDate.
	 */
	public java.util.Date getVendorInvoiceDate() {
		return vendorInvoiceDate;
	}
	/**
	 * @param vendorInvoiceDate The vendorInvoiceDate to set.
	 */
	public void setVendorInvoiceDate(java.util.Date vendorInvoiceDate) {
		this.vendorInvoiceDate = vendorInvoiceDate;
	}
	/**
	 * @return Returns the vendorPackage.
	 */
	public String getVendorPackage() {
		return vendorPackage;
	}
	/**
	 * @param vendorPackage The vendorPackage to set.
	 */
	public void setVendorPackage(String vendorPackage) {
		this.vendorPackage = vendorPackage;
	}
	/**
	 * @return Returns the vendorTotal.
	 */
	public BigDecimal getVendorTotal() {
		return vendorTotal;
	}
	/**
	 * @param vendorTotal The vendorTotal to set.
	 */
	public void setVendorTotal(BigDecimal vendorTotal) {
		this.vendorTotal = vendorTotal;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Only receiverNumber is printed, so log output does not show amounts, status or notes.
		return new ToStringBuilder(this).append("receiverNumber", getReceiverNumber())
				.toString();
	}

	/**
	 * Two receivers are equal exactly when their receiverNumber values are equal. Every other
	 * field, including amounts, status and items, is ignored. The instanceof test lets a subclass
	 * instance equal a ReceiverVO that has the same number. Null is rejected here because
	 * instanceof is false for null.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ReceiverVO) ) return false;
		ReceiverVO castOther = (ReceiverVO) other;
		return new EqualsBuilder()
			.append(this.getReceiverNumber(), castOther.getReceiverNumber())
			.isEquals();
	}


	/**
	 * This must stay in step with equals: it hashes only receiverNumber. Changing receiverNumber
	 * while the object sits in a HashSet or is a HashMap key changes its hash, and the collection
	 * will no longer find it. Set the number before putting the object into a hashed collection.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getReceiverNumber())
			.toHashCode();
	}
	/**
	 * This builds a key from the runtime class name, so a subclass gets its own prefix. For
	 * example, number "R100" on this class gives "bb.common.ReceiverVO#R100". An unset number
	 * gives the class name followed by "#" and nothing after it.
	 */
	public String uniqueStr() {
		return this.getClass().getName() +"#"+this.getReceiverNumber();
	}
    /**
     * @return Returns the vendorAddressInfo.
     */
    public CustomerVendorAddressInfoVO getVendorAddressInfo() {
        return vendorAddressInfo;
    }
    /**
     * @param vendorAddressInfo The vendorAddressInfo to set.
     */
    public void setVendorAddressInfo(
            CustomerVendorAddressInfoVO vendorAddressInfo) {
        this.vendorAddressInfo = vendorAddressInfo;
    }

	public Set getReceiverItem() {
		return receiverItem;
	}
	public String getApNetSet() {
		return apNetSet;
	}
	public String getApTaxSet() {
		return apTaxSet;
	}
	public String getBatch() {
		// The getter and setter pairs from here on have no Javadoc, but like the earlier accessors
		// they only read or replace the field.
		return batch;
	}
	public String getBuyer() {
		return buyer;
	}
	public String getCoComments() {
		return coComments;
	}
	public java.util.Date getVendorShipDate() {
		return vendorShipDate;
	}
	/**
	 * The given set reference is stored as is. Later changes made by the caller to that set show
	 * up here, and a null argument makes getReceiverItem return null.
	 */
	public void setReceiverItem(Set receiverItem) {
		this.receiverItem = receiverItem;
	}
	public void setApNetSet(String apNetSet) {
		this.apNetSet = apNetSet;
	}
	public void setApTaxSet(String apTaxSet) {
		this.apTaxSet = apTaxSet;
	}
	public void setBatch(String batch) {
		this.batch = batch;
	}
	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}
	public void setCoComments(String coComments) {
		this.coComments = coComments;
	}
	public void setVendorShipDate(java.util.Date vendorShipDate) {
		this.vendorShipDate = vendorShipDate;
	}
	public BigDecimal getExchange() {
		return exchange;
	}
	/**
	 * The value is stored without a check for null, zero or a negative number.
	 */
	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
	}
}
