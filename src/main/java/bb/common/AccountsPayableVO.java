/*
 * A mutable value object for one accounts-payable record. It holds header identifiers, dates,
 * money amounts, freight and shipping details, vendor invoice and payment data, and links to an
 * address, an employee, a set of line items and a set of documents. Most fields start with a
 * non-null default: empty strings, zero amounts, dates from BB2TimeFactory, status "OPEN", change
 * order "00" and exchange 1. A freshly built object can therefore be read without null checks,
 * apart from the few fields left null. Equality, hash code and string form all depend only on
 * apNumber, and the getters and setters hand field references straight through.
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
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class structure.
 */
public class AccountsPayableVO extends VO implements Serializable {

    /**
     * The sole identity key: equals, hashCode and toString read only this field. Because it
     * defaults to "", two newly constructed instances compare equal until a number is assigned.
     */
    private String apNumber = "";
   // ap version
    private Integer version =  0;
    private String poNumber = "";
    private String receiverNumber = "";
    private String vendorId = "";
    /**
     * Each date default is produced by a separate BB2TimeFactory.getBB2Time() call when the
     * instance is created, so a new object's dates come from its construction and not from class
     * loading.
     */
    private Date apDate = BB2TimeFactory.getBB2Time();
    private String batch = "";
    private String lastChangeUser = "";
    private Date lastChangeDate = BB2TimeFactory.getBB2Time();
    private Date adate = BB2TimeFactory.getBB2Time();
    private String origin = "";
    private String apNetSet = "";
    private String apTaxSet = "";
    /**
     * Every BigDecimal amount starts at BigDecimal.ZERO rather than null, so arithmetic such as
     * add or compareTo can run on an untouched object.
     */
    private BigDecimal apSub = BigDecimal.ZERO;
    private BigDecimal apRecieved = BigDecimal.ZERO;
    private BigDecimal apOpen = BigDecimal.ZERO;
    private BigDecimal apDiscount = BigDecimal.ZERO;
    private BigDecimal apNet = BigDecimal.ZERO;
    private BigDecimal apTax = BigDecimal.ZERO;
    private BigDecimal apFreight = BigDecimal.ZERO;
    private BigDecimal apTotal = BigDecimal.ZERO;
    private BigDecimal apPaidRcv = BigDecimal.ZERO;
    private BigDecimal apPaidGl = BigDecimal.ZERO;
    private BigDecimal apGl1Recorded = BigDecimal.ZERO;
    private BigDecimal apGl2Paid = BigDecimal.ZERO;
    /**
     * Defaults to the two-character string "00", not an empty string.
     */
    private String changeOrder = "00";
    /**
     * A new record starts with status "OPEN"; nothing in this class changes it except setStatus.
     */
    private String status = "OPEN";
    private String collect = "";
    private String freightWho = "";
    private String receivedBy = "";
    private Date dateReceived = BB2TimeFactory.getBB2Time();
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
     * Defaults to 1 with scale 0, so multiplying an amount by the rate leaves it unchanged until a
     * real rate is set; for example, 125.50 times 1 stays 125.50.
     */
    private BigDecimal exchange = new BigDecimal(1);
    private String terms = "";
    private String termsDiscountPercent = "";
    private String termsDiscountDay = "";
    private String buyer = "";
    private String requestor = "";
    private String project = "";
    private String reldoc = "";
    private String debitAccount = "";
    private String bp = "";
    private String comments = "";
    private String notes = "";
    private BigDecimal termsDiscount = BigDecimal.ZERO;
    private BigDecimal due = BigDecimal.ZERO;
    private String vendorInvoice = "";
    private String vendorPackage = "";
    private BigDecimal vendorTotal = BigDecimal.ZERO;
    private Date vendorInvoiceDate = BB2TimeFactory.getBB2Time();
    /**
     * Unlike the other dates, payDate and datePaid start as null, so callers must check for null
     * before formatting or comparing them.
     */
    private Date payDate = null;
    private Date datePaid = null;
    private String checkNumber = "";
    private BigDecimal paid = BigDecimal.ZERO;
    private String itran = "";
    private String etran = "";
    /**
     * Stored as the string "0", not a number, and is never empty by default.
     */
    private String companyUnitId = "0";
    
    /**
     * Held only as a value here; nothing in this class compares it with apTotal or the item
     * amounts.
     */
    private BigDecimal poGrandTotal = BigDecimal.ZERO;
   
    /**
     * Defaults to false and is only stored and returned here; any recalculation it selects happens
     * in code that reads isReCalcSubTotal.
     */
    private boolean reCalcSubTotal = false ;

   
    private boolean reCalcTax = false ;  // false   keep original tax        true calculate tax
    /**
     * Starts as null, unlike apDate, until a GL date is assigned.
     */
    private Date apGLDate = null;
 
    private BigDecimal paymentVariance = BigDecimal.ZERO;
   
    /**
     * Starts as an empty HashSet, so membership of an item depends on that item type's own equals
     * and hashCode.
     */
    private  Set<AccountsPayableItemVO>  accountsPayableItems = new HashSet<AccountsPayableItemVO>();
    
    /**
     * Null until setCustomerAddressInfo is called; getCustomerAddressInfo can therefore return
     * null.
     */
    private  CustomerVendorAddressInfoVO customerAddressInfo = null;
 
    /**
     * Null until setEmployee is called.
     */
    private EmployeeCardVO employee = null;
    
   /**
    * The only String field without an initializer, so it is null rather than "" on a new object.
    */
   private String coComments;
  
  /**
   * Starts as an empty HashSet, so getApDocuments returns a usable set before any setter is
   * called.
   */
  private Set<OrderDocumentVO> apDocuments = new HashSet<OrderDocumentVO>();	
  
    /**
     * All initial state comes from the field initializers above; the constructor adds nothing.
     */
    public AccountsPayableVO() {    	
    }

   
    public Date getApGLDate() {
		return apGLDate;
	}


	public void setApGLDate(Date apGLDate) {
		this.apGLDate = apGLDate;
	}


    public String getApNumber() {
		return apNumber;
	}

	/**
	 * Changing the number changes both equals and hashCode. An instance already stored in a
	 * HashSet or used as a HashMap key would then sit in the wrong bucket and could no longer be
	 * found.
	 */
	public void setApNumber(String apNumber) {
		this.apNumber = apNumber;
	}


	public String getPoNumber() {
		return this.poNumber;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public String getReceiverNumber() {
		return this.receiverNumber;
	}

	public void setReceiverNumber(String receiverNumber) {
		this.receiverNumber = receiverNumber;
	}

	public String getVendorId() {
		return this.vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}



	public String getBatch() {
		return this.batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public String getLastChangeUser() {
		return this.lastChangeUser;
	}

	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}

	public Date getLastChangeDate() {
		return this.lastChangeDate;
	}

	public void setLastChangeDate(Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}

	public Date getAdate() {
		return this.adate;
	}

	public void setAdate(Date adate) {
		this.adate = adate;
	}

	public String getOrigin() {
		return this.origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getApNetSet() {
		return this.apNetSet;
	}

	public void setApNetSet(String apNetSet) {
		this.apNetSet = apNetSet;
	}

	public String getApTaxSet() {
		return this.apTaxSet;
	}

	public void setApTaxSet(String apTaxSet) {
		this.apTaxSet = apTaxSet;
	}

	public BigDecimal getApSub() {
		return this.apSub;
	}

	public void setApSub(BigDecimal apSub) {
		this.apSub = apSub;
	}

	public BigDecimal getApRecieved() {
		return this.apRecieved;
	}

	public void setApRecieved(BigDecimal apRecieved) {
		this.apRecieved = apRecieved;
	}

	public BigDecimal getApOpen() {
		return this.apOpen;
	}

	public void setApOpen(BigDecimal apOpen) {
		this.apOpen = apOpen;
	}

	public BigDecimal getApDiscount() {
		return this.apDiscount;
	}

	public void setApDiscount(BigDecimal apDiscount) {
		this.apDiscount = apDiscount;
	}

	public BigDecimal getApNet() {
		return this.apNet;
	}

	public void setApNet(BigDecimal apNet) {
		this.apNet = apNet;
	}

	public BigDecimal getApTax() {
		return this.apTax;
	}

	public void setApTax(BigDecimal apTax) {
		this.apTax = apTax;
	}

	public BigDecimal getApFreight() {
		return this.apFreight;
	}

	public void setApFreight(BigDecimal apFreight) {
		this.apFreight = apFreight;
	}

	public BigDecimal getApTotal() {
		return this.apTotal;
	}

	public void setApTotal(BigDecimal apTotal) {
		this.apTotal = apTotal;
	}

	public BigDecimal getApPaidRcv() {
		return this.apPaidRcv;
	}

	public void setApPaidRcv(BigDecimal apPaidRcv) {
		this.apPaidRcv = apPaidRcv;
	}

	public BigDecimal getApPaidGl() {
		return this.apPaidGl;
	}

	public void setApPaidGl(BigDecimal apPaidGl) {
		this.apPaidGl = apPaidGl;
	}

	public BigDecimal getApGl1Recorded() {
		return this.apGl1Recorded;
	}

	public void setApGl1Recorded(BigDecimal apGl1Recorded) {
		this.apGl1Recorded = apGl1Recorded;
	}

	public BigDecimal getApGl2Paid() {
		return this.apGl2Paid;
	}

	public void setApGl2Paid(BigDecimal apGl2Paid) {
		this.apGl2Paid = apGl2Paid;
	}

	public String getChangeOrder() {
		return this.changeOrder;
	}

	public void setChangeOrder(String changeOrder) {
		this.changeOrder = changeOrder;
	}

	public String getStatus() {
		return this.status;
	}

	/**
	 * Accepts any string, including null; no check ties it to the "OPEN" default or to any other
	 * value.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getCollect() {
		return this.collect;
	}

	public void setCollect(String collect) {
		this.collect = collect;
	}

	public String getFreightWho() {
		return this.freightWho;
	}

	public void setFreightWho(String freightWho) {
		this.freightWho = freightWho;
	}

	public String getReceivedBy() {
		return this.receivedBy;
	}

	public void setReceivedBy(String receivedBy) {
		this.receivedBy = receivedBy;
	}

	public Date getDateReceived() {
		return this.dateReceived;
	}

	public void setDateReceived(Date dateReceived) {
		this.dateReceived = dateReceived;
	}

	public String getDeliveredTo() {
		return this.deliveredTo;
	}

	public void setDeliveredTo(String deliveredTo) {
		this.deliveredTo = deliveredTo;
	}

	public String getFreightBill() {
		return this.freightBill;
	}

	public void setFreightBill(String freightBill) {
		this.freightBill = freightBill;
	}

	public String getShippedVia() {
		return this.shippedVia;
	}

	public void setShippedVia(String shippedVia) {
		this.shippedVia = shippedVia;
	}

	public String getCarrier() {
		return this.carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getCarrierAccount() {
		return this.carrierAccount;
	}

	public void setCarrierAccount(String carrierAccount) {
		this.carrierAccount = carrierAccount;
	}

	public String getTracking() {
		return this.tracking;
	}

	public void setTracking(String tracking) {
		this.tracking = tracking;
	}

	public String getIncoterm() {
		return this.incoterm;
	}

	public void setIncoterm(String incoterm) {
		this.incoterm = incoterm;
	}

	public String getIncotermPlacePort() {
		return this.incotermPlacePort;
	}

	public void setIncotermPlacePort(String incotermPlacePort) {
		this.incotermPlacePort = incotermPlacePort;
	}

	public String getCurrency() {
		return this.currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public BigDecimal getExchange() {
		return this.exchange;
	}

	/**
	 * Accepts null or zero without complaint, so code that divides by or multiplies with the rate
	 * must guard against those values itself.
	 */
	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
	}

	public String getTerms() {
		return this.terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	

	public String getRequestor() {
		return this.requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}

	public String getProject() {
		return this.project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getReldoc() {
		return this.reldoc;
	}

	public void setReldoc(String reldoc) {
		this.reldoc = reldoc;
	}

	

	public String getBp() {
		return this.bp;
	}

	public void setBp(String bp) {
		this.bp = bp;
	}

	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public BigDecimal getDue() {
		return this.due;
	}

	public void setDue(BigDecimal due) {
		this.due = due;
	}

	public String getVendorInvoice() {
		return this.vendorInvoice;
	}

	public void setVendorInvoice(String vendorInvoice) {
		this.vendorInvoice = vendorInvoice;
	}

	public String getVendorPackage() {
		return this.vendorPackage;
	}

	public void setVendorPackage(String vendorPackage) {
		this.vendorPackage = vendorPackage;
	}

	public BigDecimal getVendorTotal() {
		return this.vendorTotal;
	}

	public void setVendorTotal(BigDecimal vendorTotal) {
		this.vendorTotal = vendorTotal;
	}

	public Date getVendorInvoiceDate() {
		return this.vendorInvoiceDate;
	}

	public void setVendorInvoiceDate(Date vendorInvoiceDate) {
		this.vendorInvoiceDate = vendorInvoiceDate;
	}

	public Date getPayDate() {
		return this.payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public Date getDatePaid() {
		return this.datePaid;
	}

	public void setDatePaid(Date datePaid) {
		this.datePaid = datePaid;
	}

	public String getCheckNumber() {
		return this.checkNumber;
	}

	public void setCheckNumber(String checkNumber) {
		this.checkNumber = checkNumber;
	}

	public BigDecimal getPaid() {
		return this.paid;
	}

	public void setPaid(BigDecimal paid) {
		this.paid = paid;
	}

	public String getItran() {
		return this.itran;
	}

	public void setItran(String itran) {
		this.itran = itran;
	}

	public String getEtran() {
		return this.etran;
	}

	public void setEtran(String etran) {
		this.etran = etran;
	}

	public Integer getVersion() {
		return this.version;
	}

	/**
	 * The wrapper type allows null here, even though the field defaults to 0.
	 */
	public void setVersion(Integer version) {
		this.version = version;
	}




	
	
	/**
	 * Returns the live set rather than a copy, so items a caller adds or removes change this
	 * object directly.
	 */
	public Set<AccountsPayableItemVO> getAccountsPayableItems() {
		return accountsPayableItems;
	}




	public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
		return customerAddressInfo;
	}




	public EmployeeCardVO getEmployee() {
		return employee;
	}




	

	public String getDebitAccount() {
		return debitAccount;
	}




	public String getBuyer() {
		return buyer;
	}




	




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




	/**
	 * Replaces the set reference outright; passing null makes getAccountsPayableItems return null
	 * afterwards.
	 */
	public void setAccountsPayableItems(
			Set<AccountsPayableItemVO> accountsPayableItems) {
		this.accountsPayableItems = accountsPayableItems;
	}




	public void setCustomerAddressInfo(
			CustomerVendorAddressInfoVO customerAddressInfo) {
		this.customerAddressInfo = customerAddressInfo;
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
	 * Prints only the class identity and apNumber, so two records with different amounts but the
	 * same number print almost alike.
	 */
	public String toString() {
        return new ToStringBuilder(this)
            .append("apNumber", getApNumber())
            .toString();
    }

    /**
     * instanceof is false for null, so equals(null) returns false; subclass instances also pass
     * the check. EqualsBuilder treats two null apNumbers as equal, and two "" numbers match too.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof AccountsPayableVO) ) return false;
        AccountsPayableVO castOther = (AccountsPayableVO) other;
        return new EqualsBuilder()
            .append(this.getApNumber(), castOther.getApNumber())
            .isEquals();
    }

    /**
     * Kept consistent with equals by hashing only apNumber. Two records with apNumber "A100" give
     * the same hash whatever their other fields hold.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getApNumber())
            .toHashCode();
    }




	public BigDecimal getPoGrandTotal() {
		return poGrandTotal;
	}




	public void setPoGrandTotal(BigDecimal poGrandTotal) {
		this.poGrandTotal = poGrandTotal;
	}




	public boolean isReCalcSubTotal() {
		return reCalcSubTotal;
	}




	/**
	 * Only stores the flag; the object itself never recalculates apSub.
	 */
	public void setReCalcSubTotal(boolean reCalcSubTotal) {
		this.reCalcSubTotal = reCalcSubTotal;
	}




	public boolean isReCalcTax() {
		return reCalcTax;
	}




	/**
	 * Only stores the choice described on the field; the object itself never recalculates apTax.
	 */
	public void setReCalcTax(boolean reCalcTax) {
		this.reCalcTax = reCalcTax;
	}




	public Date getApDate() {
		return apDate;
	}




	public void setApDate(Date apDate) {
		this.apDate = apDate;
	}




	public String getCompanyUnitId() {
		return companyUnitId;
	}




	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}




	public BigDecimal getPaymentVariance() {
		return paymentVariance;
	}




	/**
	 * Stored as given, with no sign or scale rule enforced; a negative value is accepted.
	 */
	public void setPaymentVariance(BigDecimal paymentVariance) {
		this.paymentVariance = paymentVariance;
	}




	/**
	 * Returns the live set, so callers can attach or drop documents without calling
	 * setApDocuments.
	 */
	public Set<OrderDocumentVO> getApDocuments() {
		return apDocuments;
	}




	/**
	 * Replaces the set reference; null is accepted and returned later by getApDocuments.
	 */
	public void setApDocuments(Set<OrderDocumentVO> apDocuments) {
		this.apDocuments = apDocuments;
	}







   
}
