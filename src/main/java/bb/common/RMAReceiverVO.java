/*
 * Holds the data of a receiver record as a serializable value object: identifiers, cm-prefixed
 * amounts, shipping and payment details, three CustomerVendorAddressInfoVO references and a raw
 * set of items. Most fields start with a non-null default, so a fresh instance can be read without
 * null checks. Some dates, the address references and version start as null. Identity rests on
 * receiverNumber alone: equals, hashCode and toString read only that field, so two instances with
 * the same number count as equal whatever else they hold.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class RMAReceiverVO extends VO implements Serializable{
	
	/**
	 * Runs the VO constructor first and then every field initializer below, so the three time
	 * stamps are read from BB2TimeFactory each time an instance is built.
	 */
	public RMAReceiverVO() {
		super();
	}

	/**
	 * Defaults to the empty string, and equals and hashCode use only this field, so instances left
	 * unnumbered all compare equal and a HashSet keeps just one of them.
	 */
	private String receiverNumber = "";
	private String rmaNumber = "";
	private String creditMemoNumber = "";
	private String custID = "";
	private String billToId = "";
	private String shipToId = "";

	private String batch = "";
	private String lastChangeUser = "";
    /**
     * Each instance takes its own value from BB2TimeFactory.getBB2Time() when it is built, so it
     * carries its creation time rather than the time of any later change unless setLastChangeDate
     * replaces it.
     */
    private Date lastChangeDate = BB2TimeFactory.getBB2Time();
    private Date adate = BB2TimeFactory.getBB2Time();
    private String origin = "";
	
	private String cmNetSet = "";
	private String cmTaxSet = "";
	/**
	 * All cm amounts start at BigDecimal.ZERO and nothing in this class derives one from another,
	 * so cmTotal stays zero after cmNet and cmTax are set until the caller sets it too.
	 */
	private BigDecimal cmSub = BigDecimal.ZERO;
	private BigDecimal cmRcvd = BigDecimal.ZERO;
	private BigDecimal cmOpen = BigDecimal.ZERO;
	private BigDecimal cmDisc = BigDecimal.ZERO;
	private BigDecimal cmNet = BigDecimal.ZERO;
	private BigDecimal cmTax = BigDecimal.ZERO;
	private BigDecimal cmFreight = BigDecimal.ZERO;
	private BigDecimal cmTotal = BigDecimal.ZERO;
	private BigDecimal cmPaidRcv = BigDecimal.ZERO;
	private BigDecimal cmPaidGl = BigDecimal.ZERO;
	private BigDecimal cmGl1Recorded = BigDecimal.ZERO;
	private BigDecimal cmGl2Paid = BigDecimal.ZERO;
	
	private String changeOrder = "";
	private String coComments = "";
	/**
	 * A new instance starts as NOT APPROVED, and any other status exists only after setStatus.
	 */
	private String status = "NOT APPROVED";
	
	private String collect = "";
	private String receivedBy = "";
    private Date dateReceived = BB2TimeFactory.getBB2Time();
    private String deliveredTo = "";
	private String freightBill = "";
	private String shippedVia = "";
	private String carrier = "";
	private String carrierAcct = "";
	private String tracking = "";
	private String incoterm = "";
	private String incotermPlacePort = "";
	/**
	 * With no setter called, an instance reads as currency RMB at an exchange rate of
	 * BigDecimal.ONE.
	 */
	private String currency = "RMB";
	private BigDecimal exchange = BigDecimal.ONE;
	private String terms = "";
	private String requestor = ""; 
	private String buyor = "";
	private String project = "";
	private String reldoc = "";
	private String debitAccount = "";
	private String bp = "";
	private String comments = "";
	private String notes = "";
	private BigDecimal due = BigDecimal.ZERO;
	private String customerDm = ""; 
	private String customerShipper = "";
	private BigDecimal customerDmTotal = BigDecimal.ZERO;
	/**
	 * Unlike the text fields, these four dates start as null, so code reading them must handle
	 * null.
	 */
	private java.util.Date customerShipperDate = null;
	private java.util.Date customerDmDate = null;
	private java.util.Date paydate;
	private java.util.Date datePaid;
	private String checkNo = "";
	private BigDecimal paid = BigDecimal.ZERO;	
	private String itran = "";
	private String etran = ""; 
    /**
     * The unit id is kept as the text 0 by default, not as a number, so callers that need a number
     * must parse it.
     */
    private String companyUnitId = "0";

    /**
     * These three address references are not initialised and stay null until their setters run.
     * billToId and shipToId are separate strings that this class does not keep in step with them.
     */
    private CustomerVendorAddressInfoVO customerAddressInfo;
    private CustomerVendorAddressInfoVO billToInfo;
    private CustomerVendorAddressInfoVO shipToInfo;
	
    /**
     * Starts as null, and no method in this class changes it except setVersion.
     */
    private Integer version;
	private String language = "";	
	/**
	 * A raw Set with no element type, so any object can be added and readers must cast what they
	 * take out; it starts empty.
	 */
	private Set items = new HashSet();
	
	public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
		return customerAddressInfo;
	}

	public void setCustomerAddressInfo(
			CustomerVendorAddressInfoVO customerAddressInfo) {
		this.customerAddressInfo = customerAddressInfo;
	}

	public String getReceiverNumber() {
		return receiverNumber;
	}

	/**
	 * Changing the number changes equals and hashCode. An instance already held in a HashSet, or
	 * used as a HashMap key, should be removed before this call and added back afterwards, or
	 * lookups will miss it.
	 */
	public void setReceiverNumber(String receiver_number) {
		this.receiverNumber = receiver_number;
	}

	public String getRmaNumber() {
		return rmaNumber;
	}

	public void setRmaNumber(String rma_number) {
		this.rmaNumber = rma_number;
	}

	public String getCreditMemoNumber() {
		return creditMemoNumber;
	}

	public void setCreditMemoNumber(String creditMemoNumber) {
		this.creditMemoNumber = creditMemoNumber;
	}

	public String getCustID() {
		return custID;
	}

	/**
	 * Like every setter here, it stores the argument unchecked, so passing null replaces the
	 * empty-string default and getCustID then returns null.
	 */
	public void setCustID(String custID) {
		this.custID = custID;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public void setLastChangeDate(Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}

	public Date getAdate() {
		return adate;
	}

	public void setAdate(Date adate) {
		this.adate = adate;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getCmNetSet() {
		return cmNetSet;
	}

	public void setCmNetSet(String cmNetSet) {
		this.cmNetSet = cmNetSet;
	}

	public String getCmTaxSet() {
		return cmTaxSet;
	}

	public void setCmTaxSet(String cmTaxSet) {
		this.cmTaxSet = cmTaxSet;
	}

	public BigDecimal getCmSub() {
		return cmSub;
	}

	public void setCmSub(BigDecimal cmSub) {
		this.cmSub = cmSub;
	}

	public BigDecimal getCmRcvd() {
		return cmRcvd;
	}

	public void setCmRcvd(BigDecimal cmRcvd) {
		this.cmRcvd = cmRcvd;
	}

	public BigDecimal getCmOpen() {
		return cmOpen;
	}

	public void setCmOpen(BigDecimal cmOpen) {
		this.cmOpen = cmOpen;
	}

	public BigDecimal getCmDisc() {
		return cmDisc;
	}

	public void setCmDisc(BigDecimal cmDisc) {
		this.cmDisc = cmDisc;
	}

	public BigDecimal getCmNet() {
		return cmNet;
	}

	public void setCmNet(BigDecimal cmNet) {
		this.cmNet = cmNet;
	}

	public BigDecimal getCmTax() {
		return cmTax;
	}

	public void setCmTax(BigDecimal cmTax) {
		this.cmTax = cmTax;
	}

	public BigDecimal getCmFreight() {
		return cmFreight;
	}

	public void setCmFreight(BigDecimal cmFreight) {
		this.cmFreight = cmFreight;
	}

	public BigDecimal getCmTotal() {
		return cmTotal;
	}

	public void setCmTotal(BigDecimal cmTotal) {
		this.cmTotal = cmTotal;
	}

	public BigDecimal getCmPaidRcv() {
		return cmPaidRcv;
	}

	public void setCmPaidRcv(BigDecimal cmPaidRcv) {
		this.cmPaidRcv = cmPaidRcv;
	}

	public BigDecimal getCmPaidGl() {
		return cmPaidGl;
	}

	public void setCmPaidGl(BigDecimal cmPaidGl) {
		this.cmPaidGl = cmPaidGl;
	}

	public BigDecimal getCmGl1Recorded() {
		return cmGl1Recorded;
	}

	public void setCmGl1Recorded(BigDecimal cmGl1Recorded) {
		this.cmGl1Recorded = cmGl1Recorded;
	}

	public BigDecimal getCmGl2Paid() {
		return cmGl2Paid;
	}

	public void setCmGl2Paid(BigDecimal cmGl2Paid) {
		this.cmGl2Paid = cmGl2Paid;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCollect() {
		return collect;
	}

	public void setCollect(String collect) {
		this.collect = collect;
	}

	public String getReceivedBy() {
		return receivedBy;
	}

	public void setReceivedBy(String receivedBy) {
		this.receivedBy = receivedBy;
	}

	public Date getDateReceived() {
		return dateReceived;
	}

	public void setDateReceived(Date dateReceived) {
		this.dateReceived = dateReceived;
	}

	public String getDeliveredTo() {
		return deliveredTo;
	}

	public void setDeliveredTo(String deliveredTo) {
		this.deliveredTo = deliveredTo;
	}

	public String getFreightBill() {
		return freightBill;
	}

	public void setFreightBill(String freightBill) {
		this.freightBill = freightBill;
	}

	public String getShippedVia() {
		return shippedVia;
	}

	public void setShippedVia(String shippedVia) {
		this.shippedVia = shippedVia;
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

	public String getTracking() {
		return tracking;
	}

	public void setTracking(String tracking) {
		this.tracking = tracking;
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

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public String getRequestor() {
		return requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}

	public String getBuyor() {
		return buyor;
	}

	public void setBuyor(String buyor) {
		this.buyor = buyor;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getReldoc() {
		return reldoc;
	}

	public void setReldoc(String reldoc) {
		this.reldoc = reldoc;
	}

	public String getDebitAccount() {
		return debitAccount;
	}

	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}

	public String getBp() {
		return bp;
	}

	public void setBp(String bp) {
		this.bp = bp;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * due and paid are independent: setPaid does not lower due, and nothing in this class computes
	 * a balance between them.
	 */
	public BigDecimal getDue() {
		return due;
	}

	public void setDue(BigDecimal due) {
		this.due = due;
	}

	public Date getPaydate() {
		return paydate;
	}

	public void setPaydate(Date paydate) {
		this.paydate = paydate;
	}

	public Date getDatePaid() {
		return datePaid;
	}

	public void setDatePaid(Date datePaid) {
		this.datePaid = datePaid;
	}

	public String getCheckNo() {
		return checkNo;
	}

	public void setCheckNo(String checkNo) {
		this.checkNo = checkNo;
	}

	public BigDecimal getPaid() {
		return paid;
	}

	public void setPaid(BigDecimal paid) {
		this.paid = paid;
	}

	public String getItran() {
		return itran;
	}

	public void setItran(String itran) {
		this.itran = itran;
	}

	public String getEtran() {
		return etran;
	}

	public void setEtran(String etran) {
		this.etran = etran;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * Returns the live set, not a copy, so changes made through it alter this object.
	 */
	public Set getItems() {
		return items;
	}

	/**
	 * Stores the given set itself. A null argument makes getItems return null instead of the empty
	 * default.
	 */
	public void setItems(Set items) {
		this.items = items;
	}

	/**
	 * ToStringBuilder renders only the class name, identity hash and receiverNumber, so no other
	 * field appears in the text.
	 */
	public String toString() {
        return new ToStringBuilder(this)
            .append("receiverNumber", getReceiverNumber())
            .toString();
    }

    /**
     * Two instances are equal exactly when their receiver numbers are equal, and EqualsBuilder
     * treats two nulls as equal, so a pair with null numbers also matches.
     */
    public boolean equals(Object other) {
        if ( this == other ) return true;
        // Using instanceof rejects null and lets subclass instances compare equal to this class.
        if ( !(other instanceof RMAReceiverVO) ) return false;
        RMAReceiverVO castOther = (RMAReceiverVO) other;
        return new EqualsBuilder()
            .append(this.getReceiverNumber(), castOther.getReceiverNumber())
            .isEquals();
    }

    /**
     * Hashes only receiverNumber so that it agrees with equals. For example, two instances
     * numbered R1 with different custID values give the same hash and count as one entry in a
     * HashSet.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getReceiverNumber())
            .toHashCode();
    }

	public String getBillToId() {
		return billToId;
	}

	public void setBillToId(String billToId) {
		this.billToId = billToId;
	}

	public CustomerVendorAddressInfoVO getBillToInfo() {
		return billToInfo;
	}

	public void setBillToInfo(CustomerVendorAddressInfoVO billToInfo) {
		this.billToInfo = billToInfo;
	}

	public String getShipToId() {
		return shipToId;
	}

	public void setShipToId(String shipToId) {
		this.shipToId = shipToId;
	}

	public CustomerVendorAddressInfoVO getShipToInfo() {
		return shipToInfo;
	}

	public void setShipToInfo(CustomerVendorAddressInfoVO shipToInfo) {
		this.shipToInfo = shipToInfo;
	}

	public String getCustomerDm() {
		return customerDm;
	}

	public void setCustomerDm(String customerDm) {
		this.customerDm = customerDm;
	}

	public Date getCustomerDmDate() {
		return customerDmDate;
	}

	public void setCustomerDmDate(Date customerDmDate) {
		this.customerDmDate = customerDmDate;
	}

	public BigDecimal getCustomerDmTotal() {
		return customerDmTotal;
	}

	public void setCustomerDmTotal(BigDecimal customerDmTotal) {
		this.customerDmTotal = customerDmTotal;
	}

	public String getCustomerShipper() {
		return customerShipper;
	}

	public void setCustomerShipper(String customerShipper) {
		this.customerShipper = customerShipper;
	}

	public Date getCustomerShipperDate() {
		return customerShipperDate;
	}

	public void setCustomerShipperDate(Date customerShipperDate) {
		this.customerShipperDate = customerShipperDate;
	}

	public BigDecimal getExchange() {
		return exchange;
	}

	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
	}

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}


}
