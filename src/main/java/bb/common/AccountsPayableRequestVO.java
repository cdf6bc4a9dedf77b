/*
 * Holds one accounts payable request as a mutable value object. It is a flat set of string, date
 * and BigDecimal fields with plain getters and setters, plus a set of request item objects, an
 * optional address record and an optional employee record. No method reads another field or
 * computes anything, so totals such as apSub, apTax and apTotal must be kept consistent by whoever
 * fills the object. Identity rests on aprNumber alone: equals, hashCode and toString all read only
 * that field, so two requests with the same number count as the same request whatever their other
 * values.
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

/**
 * No field is transient, so serializing an instance also writes the nested address, employee and
 * item objects it references.
 */
public class AccountsPayableRequestVO extends VO implements Serializable {

    /**
     * This is the sole key for equality and hashing. It defaults to the empty string, so two
     * freshly built requests are equal to each other until one is given a number.
     */
    private String aprNumber="";
    private String poNumber="";
    private String receiverNumber="";
    private String apNumber="";
    private String vendorId="";
    /**
     * aprDate, lastChangeDate and adate each default to the moment the instance is built rather
     * than to null, so a caller that never sets them still reads a date.
     */
    private Date aprDate=new Date();
    private String batch="";
    private String lastChangeUser="";
    private Date lastChangeDate=new Date();
    private Date adate=new Date();
    private String origin="";
    private String apNetSet="";
    private String apTaxSet="";
    /**
     * Money fields start at BigDecimal.ZERO rather than null, so arithmetic on an untouched
     * request does not throw. No setter rejects null, so a null passed in is stored as is.
     */
    private BigDecimal apSub= BigDecimal.ZERO;
    private BigDecimal apRecieved= BigDecimal.ZERO;
    private BigDecimal apOpen= BigDecimal.ZERO;
    private BigDecimal apDiscount= BigDecimal.ZERO;
    private BigDecimal apNet= BigDecimal.ZERO;
    private BigDecimal apTax= BigDecimal.ZERO;
    private BigDecimal apFreight= BigDecimal.ZERO;
    private BigDecimal apTotal= BigDecimal.ZERO;
    private BigDecimal apPaidRcv=BigDecimal.ZERO;
    /**
     * changeOrder starts as the two-character string "00" and status as "OPEN". Both are free
     * text, and nothing here checks or advances them.
     */
    private String changeOrder="00";
    private String status="OPEN";
    private String collect = "";
    private String freightWho = "";
    private String receivedBy = "";
    /**
     * Unlike the dates above, dateReceived has no initializer and so starts as null, as do
     * vendorInvoiceDate, payDate and datePaid below.
     */
    private Date dateReceived;
    private String deliveredTo = "";
    private String freightBill = "";
    private String shippedVia = "";
    private String carrier = "";
    private String carrierAccount = "";
    private String tracking = "";
    private String incoterm = "";
    private String incotermPlacePort = "";
    private String currency = "";
    /**
     * exchange defaults to 1, so a caller that multiplies an amount by it gets the amount back
     * unchanged until a rate is set; for example 100.00 times 1 is 100.00.
     */
    private BigDecimal exchange=new BigDecimal(1);
    private String terms = "";
    /**
     * termsDiscountPercent and termsDiscountDay are held as text, while the termsDiscount amount
     * below is a BigDecimal; nothing here converts between them.
     */
    private String termsDiscountPercent="";
    private String termsDiscountDay="";
    private String buyer="";
    private String requestor = "";
    private String project = "";
    private String reldoc = "";
    private  String debitAccount="";
    private String bp = "";
    private String comments = "";
    private String notes = "";
    private BigDecimal termsDiscount=BigDecimal.ZERO;
    private BigDecimal due=BigDecimal.ZERO;
    private String vendorInvoice="";
    private String vendorPackage="";
    private BigDecimal vendorTotal= BigDecimal.ZERO;
    private Date vendorInvoiceDate=null;
    private Date payDate=null;
    private Date datePaid=null;
    private String checkNumber="";
    private String itran = "";
    private String etran = "";
    /**
     * companyUnitId is a String that defaults to "0", not to the empty string like most text
     * fields here.
     */
    private String companyUnitId = "0";
    /**
     * version starts at 1 and is only stored and returned here; no code in this class increments
     * it.
     */
    private Integer version=new Integer(1);

    /**
     * Both the address record and the employee record stay null until their setters are called, so
     * callers of their getters must handle null.
     */
    private CustomerVendorAddressInfoVO customerAddressInfo = null;
    /**
     * Starts as an empty HashSet, so an untouched request reports no items rather than a null set.
     */
    private Set<AccountsPayableRequestItemVO> accountsPayableItems = new HashSet<AccountsPayableRequestItemVO>();
    private EmployeeCardVO employee = null;
    /**
     * Alone among the text fields, coComments has no initializer and starts as null instead of
     * empty.
     */
    private String coComments;

    /**
     * The default constructor
     */
    public AccountsPayableRequestVO() {}

    public String getApNumber() {
        return apNumber;
    }

    public void setApNumber(String apNumber) {
        this.apNumber = apNumber;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public String getReceiverNumber() {
        return receiverNumber;
    }

    public void setReceiverNumber(String receiverNumber) {
        this.receiverNumber = receiverNumber;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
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

    public String getApNetSet() {
        return apNetSet;
    }

    public void setApNetSet(String apNetSet) {
        this.apNetSet = apNetSet;
    }

    public String getApTaxSet() {
        return apTaxSet;
    }

    public void setApTaxSet(String apTaxSet) {
        this.apTaxSet = apTaxSet;
    }

    public BigDecimal getApSub() {
        return apSub;
    }

    public void setApSub(BigDecimal apSub) {
        this.apSub = apSub;
    }

    public BigDecimal getApRecieved() {
        return apRecieved;
    }

    public void setApRecieved(BigDecimal apRecieved) {
        this.apRecieved = apRecieved;
    }

    public BigDecimal getApOpen() {
        return apOpen;
    }

    public void setApOpen(BigDecimal apOpen) {
        this.apOpen = apOpen;
    }

    public BigDecimal getApDiscount() {
        return apDiscount;
    }

    public void setApDiscount(BigDecimal apDiscount) {
        this.apDiscount = apDiscount;
    }

    public BigDecimal getApNet() {
        return apNet;
    }

    public void setApNet(BigDecimal apNet) {
        this.apNet = apNet;
    }

    public BigDecimal getApTax() {
        return apTax;
    }

    public void setApTax(BigDecimal apTax) {
        this.apTax = apTax;
    }

    public BigDecimal getApFreight() {
        return apFreight;
    }

    public void setApFreight(BigDecimal apFreight) {
        this.apFreight = apFreight;
    }

    public BigDecimal getApTotal() {
        return apTotal;
    }

    public void setApTotal(BigDecimal apTotal) {
        this.apTotal = apTotal;
    }

    public BigDecimal getApPaidRcv() {
        return apPaidRcv;
    }

    public void setApPaidRcv(BigDecimal apPaidRcv) {
        this.apPaidRcv = apPaidRcv;
    }

    public String getChangeOrder() {
        return changeOrder;
    }

    public void setChangeOrder(String changeOrder) {
        this.changeOrder = changeOrder;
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

    public String getFreightWho() {
        return freightWho;
    }

    public void setFreightWho(String freightWho) {
        this.freightWho = freightWho;
    }

    public String getReceivedBy() {
        return receivedBy;
    }

    public void setReceivedBy(String receivedBy) {
        this.receivedBy = receivedBy;
    }

    /**
     * Returns null until setDateReceived is called, unlike getAprDate, which returns the
     * construction time on a new instance.
     */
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

    public String getCarrierAccount() {
        return carrierAccount;
    }

    public void setCarrierAccount(String carrierAccount) {
        this.carrierAccount = carrierAccount;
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

    /**
     * Returns a value of 1 on a new instance, not zero or null.
     */
    public BigDecimal getExchange() {
        return exchange;
    }

    public void setExchange(BigDecimal exchange) {
        this.exchange = exchange;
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

    public BigDecimal getDue() {
        return due;
    }

    public void setDue(BigDecimal due) {
        this.due = due;
    }

    public String getVendorInvoice() {
        return vendorInvoice;
    }

    public void setVendorInvoice(String vendorInvoice) {
        this.vendorInvoice = vendorInvoice;
    }

    public String getVendorPackage() {
        return vendorPackage;
    }

    public void setVendorPackage(String vendorPackage) {
        this.vendorPackage = vendorPackage;
    }

    public BigDecimal getVendorTotal() {
        return vendorTotal;
    }

    public void setVendorTotal(BigDecimal vendorTotal) {
        this.vendorTotal = vendorTotal;
    }

    public Date getVendorInvoiceDate() {
        return vendorInvoiceDate;
    }

    public void setVendorInvoiceDate(Date vendorInvoiceDate) {
        this.vendorInvoiceDate = vendorInvoiceDate;
    }

    /**
     * Returns null on a new instance; only setPayDate gives it a value.
     */
    public Date getPayDate() {
        return payDate;
    }

    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    public Date getDatePaid() {
        return datePaid;
    }

    public void setDatePaid(Date datePaid) {
        this.datePaid = datePaid;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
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

    /**
     * Returns whatever was last stored, 1 by default.
     */
    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Returns null until setEmployee is called.
     */
    public EmployeeCardVO getEmployee() {
        return employee;
    }

    public String getDebitAccount() {
        return debitAccount;
    }

    public String getBuyer() {
        return buyer;
    }

    /**
     * May return null, since coComments has no default value.
     */
    public String getCoComments() {
        return coComments;
    }

    public BigDecimal getTermsDiscount() {
        return termsDiscount;
    }

    public String getTermsDiscountPercent() {
        return termsDiscountPercent;
    }

    public String getTermsDiscountDay() {
        return termsDiscountDay;
    }

    public void setEmployee(EmployeeCardVO employee) {
        this.employee = employee;
    }

    public void setDebitAccount(String debitAccount) {
        this.debitAccount = debitAccount;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public void setCoComments(String coComments) {
        this.coComments = coComments;
    }

    public void setTermsDiscount(BigDecimal termsDiscount) {
        this.termsDiscount = termsDiscount;
    }

    public void setTermsDiscountPercent(String termsDiscountPercent) {
        this.termsDiscountPercent = termsDiscountPercent;
    }

    public void setTermsDiscountDay(String termsDiscountDay) {
        this.termsDiscountDay = termsDiscountDay;
    }

    /**
     * Prints only aprNumber, so two requests with different amounts can produce the same text.
     * With the default number the printed value is empty.
     */
    public String toString() {
        return new ToStringBuilder(this)
                .append("aprNumber", getAprNumber())
                .toString();
    }

    /**
     * Accepts any AccountsPayableRequestVO, including subclasses, and returns false for null
     * because instanceof fails on null. Only aprNumber is compared, so a request numbered "A1"
     * with apTotal 10 equals another "A1" with apTotal 99. EqualsBuilder treats two null numbers
     * as equal.
     */
    public boolean equals(Object other) {
        if (!(other instanceof AccountsPayableRequestVO)) return false;
        AccountsPayableRequestVO castOther = (AccountsPayableRequestVO) other;
        return new EqualsBuilder()
                .append(getAprNumber(), castOther.getAprNumber())
                .isEquals();
    }

    /**
     * Hashes only aprNumber, matching equals, so equal requests share a hash code. Changing
     * aprNumber while the object sits in a HashSet or as a HashMap key changes its hash, and the
     * collection may then fail to find it.
     */
    public int hashCode() {
        return new HashCodeBuilder()
                .append(getAprNumber())
                .toHashCode();
    }

    /**
     * Returns "0" on a new instance.
     */
    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public void setCompanyUnitId(String companyUnitId) {
        this.companyUnitId = companyUnitId;
    }

    public String getAprNumber() {
        return aprNumber;
    }

    /**
     * Setting the number changes equals and hashCode for this instance, so set it before adding
     * the request to any hash-based collection.
     */
    public void setAprNumber(String aprNumber) {
        this.aprNumber = aprNumber;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference changes
     * this request's date.
     */
    public Date getAprDate() {
        return aprDate;
    }

    public void setAprDate(Date aprDate) {
        this.aprDate = aprDate;
    }

    public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
        return customerAddressInfo;
    }

    /**
     * Stores the given reference, null included, with no copy made.
     */
    public void setCustomerAddressInfo(CustomerVendorAddressInfoVO customerAddressInfo) {
        this.customerAddressInfo = customerAddressInfo;
    }


    /**
     * Returns the live set, not a copy, so adding or removing items through it changes this
     * request directly.
     */
    public Set<AccountsPayableRequestItemVO> getAccountsPayableItems() {
        return accountsPayableItems;
    }

    /**
     * Replaces the set with the given reference, so later changes through the caller's reference
     * show up here. Passing null makes getAccountsPayableItems return null instead of an empty
     * set.
     */
    public void setAccountsPayableItems(Set<AccountsPayableRequestItemVO> accountsPayableItems) {
        this.accountsPayableItems = accountsPayableItems;
    }
}
