/*
 * Holds one accounts receivable invoice record as a mutable bean. It carries identifiers, billing
 * and shipping details, money totals, payment data and a linked customer address object, and each
 * getter and setter stores or returns its field with no checks or calculation. The ORDER_BY
 * constants give "ar."-prefixed paths that name these same fields, for callers choosing a sort
 * column. Defaults let a fresh instance avoid nulls in most strings and amounts, while several
 * dates, the boilerplate text and the address object start null. Equality, hashing and the string
 * form depend on the invoice number alone.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
* Value Object for AccountsReceivableInfo.
**/

public class AccountsReceivableInfoVO extends VO implements Serializable{

	/**
	 * Does nothing beyond the implicit VO constructor call and the field initializers. Those
	 * initializers run on each construction, so lastChangeDate and adate take the moment this
	 * object is built.
	 */
	public AccountsReceivableInfoVO(){
	}

	/**
	 * Each ORDER_BY value is "ar." followed by a field name spelled as in this class. For example,
	 * ar.paydate matches the paydate field, not datePaid.
	 */
	public static final String ORDER_BY_INVOICENUMBER = "ar.invoiceNumber";

   	public static final String ORDER_BY_CUSTOMERID = "ar.customerId";

   	/**
   	 * This key goes one level deeper, through customerAddressInfo to its name, so it relies on the
   	 * nested address object rather than on a field declared here.
   	 */
   	public static final String ORDER_BY_NAME = "ar.customerAddressInfo.name";

	public static final String ORDER_BY_BILLTO = "ar.billTo";

  	public static final String ORDER_BY_SHIPTO = "ar.shipTo";

 	public static final String ORDER_BY_CUSTOMERPONUMBER = "ar.customerPoNumber";

 	public static final String ORDER_BY_SALESORDERNUMBER = "ar.salesOrderNumber";

 	/**
 	 * Points at dateShipped, not the separate shipped field. Likewise, ORDER_BY_DATEINVOICED
 	 * targets dateInvoiced rather than invoicedDate.
 	 */
 	public static final String ORDER_BY_DATESHIPPED = "ar.dateShipped";

 	public static final String ORDER_BY_DATEINVOICED = "ar.dateInvoiced";

 	public static final String ORDER_BY_GRANDTOTAL = "ar.grandTotal";

 	public static final String ORDER_BY_CURRENCY = "ar.currency";

 	public static final String ORDER_BY_PAYDATE = "ar.paydate";

	public static final String ORDER_BY_SHIPPERNUMBER = "ar.shipperNumber";

   	public static final String ORDER_BY_STATUS = "ar.status";

   	public static final String ORDER_BY_COMPANYUNITID = "ar.companyUnitId";

 	/**
 	 * These keys name stored amounts. Nothing in this class derives margin, paid or amountDue from
 	 * the totals, so they order by whatever value was last set.
 	 */
 	public static final String ORDER_BY_MARGIN = "ar.margin";  //Margin	
 	public static final String ORDER_BY_PAID = "ar.paid"; // Paid
 	public static final String ORDER_BY_AMOUNTDUE = "ar.amountDue";



	/**
	 * The only input to equals, hashCode and toString. It starts as "", so two new instances
	 * compare equal until one of them is given a number.
	 */
	private String invoiceNumber = "";

	private String salesOrderNumber = "";

	private String shipperNumber = "";
	
	private String pfInvoiceNumber = "";

	private String customerId = "";

	private String batchNumber = "";

	private String billTo = "";

	private String customerPoNumber = "";

	private String customerEmail = "";

	private String contact = "";

	private String lastChangeUser = "";

	/**
	 * Stamped with the construction time by default. The setters can replace it with any value,
	 * null included.
	 */
	private Date lastChangeDate = new Date();

	private Date adate = new Date();

	private String origin = "";

	private String arNetSet = "";

	private String arTaxSet = "";

	/**
	 * Amounts start at BigDecimal.ZERO, so arithmetic on a fresh object needs no null check. The
	 * setters still store whatever is passed, null included.
	 */
	private BigDecimal subUnitTotal = BigDecimal.ZERO;

	private BigDecimal arShip = BigDecimal.ZERO;

	private BigDecimal arOpen = BigDecimal.ZERO;

	private BigDecimal subDiscountTotal = BigDecimal.ZERO;

	private BigDecimal subNetTotal = BigDecimal.ZERO;

	private BigDecimal taxTotal = BigDecimal.ZERO;

	private BigDecimal freightTotal = BigDecimal.ZERO;

	private BigDecimal grandTotal = BigDecimal.ZERO;

	private BigDecimal margin = BigDecimal.ZERO;
   
	private BigDecimal marginPercent = BigDecimal.ZERO;

	private BigDecimal totalCost = BigDecimal.ZERO;
	
	private BigDecimal marginByStdCost = BigDecimal.ZERO;
	   
	private BigDecimal marginPercentByStdCost = BigDecimal.ZERO;

	private BigDecimal totalStdCost = BigDecimal.ZERO;

	/**
	 * The paid and GL amounts are independent fields, and no method here keeps them in step with
	 * grandTotal or amountDue.
	 */
	private BigDecimal arPaidInvoice = BigDecimal.ZERO;

	private BigDecimal arPaidGl = BigDecimal.ZERO;

	private BigDecimal arGl1Recorded = BigDecimal.ZERO;

	private BigDecimal arGl2Paid = BigDecimal.ZERO;

	private String changeOrder = "";

	/**
	 * Starts as "OPEN". setStatus accepts any string without checking it against a set of values.
	 */
	private String status = "OPEN";

	private String salesman = "";

	private String requestor = "";

	/**
	 * shipped, invoicedDate, dateShipped, dateInvoiced, paydate and datePaid start null, unlike
	 * lastChangeDate and adate. Readers must handle null until a setter fills them.
	 */
	private Date shipped = null;

	private String shippedBy = "";

	private Date invoicedDate = null;

	private String invoicedBy = "";

	private String shipTo = "";

	private String remitId = "";

	private String fob = "";

	private String shipVia = "";

	private String carrier = "";

	private String carrierAcct = "";

	private String tracking = "";

	private String incoterm = "";

	private String incotermPlacePort = "";

	private String freightWho = "";

	private Date dateShipped = null;

	private Date dateInvoiced = null;

	private String freightBill = "";

	private String currency = "";

	/**
	 * Defaults to ONE rather than ZERO, so multiplying an amount by an unset rate leaves it
	 * unchanged; for example, 100 times 1 stays 100.
	 */
	private BigDecimal exchange = BigDecimal.ONE;

	private String language = "";

	private String terms = "";

	private String reldoc = "";

	private String creditAccount = "";

	private String bp = "";

	/**
	 * The only String field that starts null. Every other String starts as "", except status
	 * ("OPEN") and companyUnitId ("0").
	 */
	private String invoiceBoilerplate = null;

	private String invoiceComments = "";

	private String invoiceNotes = "";

	/**
	 * Stored, not derived. With grandTotal 100 and paid 40, amountDue stays 0 until something sets
	 * it to 60.
	 */
	private BigDecimal amountDue = BigDecimal.ZERO;

	private Date paydate = null;

	private Date datePaid = null;

	private String checkNo = "";

	private BigDecimal paid = BigDecimal.ZERO;

	private String otran = "";

	private String rtran = "";

	private String salesCodeId = "";

	/**
	 * A company unit identifier held as text, defaulting to the string "0", not a number.
	 */
	private String companyUnitId = "0";
	
	

	/**
	 * Starts at 0. Nothing in this class increments it; setVersion stores whatever it is given.
	 */
	private Integer version = new Integer(0);



	/**
	 * Has no initializer, so it stays null until setCustomerAddressInfo is called, and its getter
	 * returns null until then.
	 */
	private CustomerVendorAddressInfoVO customerAddressInfo;

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public void setSalesOrderNumber(String salesOrderNumber) {
		this.salesOrderNumber = salesOrderNumber;
	}

	public String getShipperNumber() {
		return shipperNumber;
	}

	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}

	public String getPfInvoiceNumber() {
		return pfInvoiceNumber;
	}

	public void setPfInvoiceNumber(String pfInvoiceNumber) {
		this.pfInvoiceNumber = pfInvoiceNumber;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getBillTo() {
		return billTo;
	}

	public void setBillTo(String billTo) {
		this.billTo = billTo;
	}

	public String getCustomerPoNumber() {
		return customerPoNumber;
	}

	public void setCustomerPoNumber(String customerPoNumber) {
		this.customerPoNumber = customerPoNumber;
	}

	public String getCustomerEmail() {
		return customerEmail;
	}

	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this record. The
	 * same holds for every Date getter and setter here.
	 */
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

	public String getArNetSet() {
		return arNetSet;
	}

	public void setArNetSet(String arNetSet) {
		this.arNetSet = arNetSet;
	}

	public String getArTaxSet() {
		return arTaxSet;
	}

	public void setArTaxSet(String arTaxSet) {
		this.arTaxSet = arTaxSet;
	}

	public BigDecimal getSubUnitTotal() {
		return subUnitTotal;
	}

	public void setSubUnitTotal(BigDecimal subUnitTotal) {
		this.subUnitTotal = subUnitTotal;
	}

	public BigDecimal getArShip() {
		return arShip;
	}

	public void setArShip(BigDecimal arShip) {
		this.arShip = arShip;
	}

	public BigDecimal getArOpen() {
		return arOpen;
	}

	public void setArOpen(BigDecimal arOpen) {
		this.arOpen = arOpen;
	}

	public BigDecimal getSubDiscountTotal() {
		return subDiscountTotal;
	}

	public void setSubDiscountTotal(BigDecimal subDiscountTotal) {
		this.subDiscountTotal = subDiscountTotal;
	}

	public BigDecimal getSubNetTotal() {
		return subNetTotal;
	}

	public void setSubNetTotal(BigDecimal subNetTotal) {
		this.subNetTotal = subNetTotal;
	}

	public BigDecimal getTaxTotal() {
		return taxTotal;
	}

	public void setTaxTotal(BigDecimal taxTotal) {
		this.taxTotal = taxTotal;
	}

	public BigDecimal getFreightTotal() {
		return freightTotal;
	}

	public void setFreightTotal(BigDecimal freightTotal) {
		this.freightTotal = freightTotal;
	}

	public BigDecimal getGrandTotal() {
		return grandTotal;
	}

	public void setGrandTotal(BigDecimal grandTotal) {
		this.grandTotal = grandTotal;
	}


	public BigDecimal getArPaidInvoice() {
		return arPaidInvoice;
	}

	public void setArPaidInvoice(BigDecimal arPaidInvoice) {
		this.arPaidInvoice = arPaidInvoice;
	}

	public BigDecimal getArPaidGl() {
		return arPaidGl;
	}

	public void setArPaidGl(BigDecimal arPaidGl) {
		this.arPaidGl = arPaidGl;
	}

	public BigDecimal getArGl1Recorded() {
		return arGl1Recorded;
	}

	public void setArGl1Recorded(BigDecimal arGl1Recorded) {
		this.arGl1Recorded = arGl1Recorded;
	}

	public BigDecimal getArGl2Paid() {
		return arGl2Paid;
	}

	public void setArGl2Paid(BigDecimal arGl2Paid) {
		this.arGl2Paid = arGl2Paid;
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

	public String getSalesman() {
		return salesman;
	}

	public void setSalesman(String salesman) {
		this.salesman = salesman;
	}

	/**
	 * shipped and invoicedDate are kept apart from dateShipped and dateInvoiced. Setting one field
	 * of a pair leaves the other as it was.
	 */
	public Date getShipped() {
		return shipped;
	}

	public void setShipped(Date shipped) {
		this.shipped = shipped;
	}

	public String getShippedBy() {
		return shippedBy;
	}

	public void setShippedBy(String shippedBy) {
		this.shippedBy = shippedBy;
	}

	public Date getInvoicedDate() {
		return invoicedDate;
	}

	public void setInvoicedDate(Date invoicedDate) {
		this.invoicedDate = invoicedDate;
	}

	public String getInvoicedBy() {
		return invoicedBy;
	}

	public void setInvoicedBy(String invoicedBy) {
		this.invoicedBy = invoicedBy;
	}

	public String getShipTo() {
		return shipTo;
	}

	public void setShipTo(String shipTo) {
		this.shipTo = shipTo;
	}

	public String getRemitId() {
		return remitId;
	}

	public void setRemitId(String remitId) {
		this.remitId = remitId;
	}

	public String getShipVia() {
		return shipVia;
	}

	public void setShipVia(String shipVia) {
		this.shipVia = shipVia;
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

	public Date getDateShipped() {
		return dateShipped;
	}

	public void setDateShipped(Date dateShipped) {
		this.dateShipped = dateShipped;
	}

	public Date getDateInvoiced() {
		return dateInvoiced;
	}

	public void setDateInvoiced(Date dateInvoiced) {
		this.dateInvoiced = dateInvoiced;
	}

	public String getFreightBill() {
		return freightBill;
	}

	public void setFreightBill(String freightBill) {
		this.freightBill = freightBill;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public String getReldoc() {
		return reldoc;
	}

	public void setReldoc(String reldoc) {
		this.reldoc = reldoc;
	}

	public String getCreditAccount() {
		return creditAccount;
	}

	public void setCreditAccount(String creditAccount) {
		this.creditAccount = creditAccount;
	}

	public String getBp() {
		return bp;
	}

	public void setBp(String bp) {
		this.bp = bp;
	}

	public String getInvoiceComments() {
		return invoiceComments;
	}

	public void setInvoiceComments(String invoiceComments) {
		this.invoiceComments = invoiceComments;
	}

	public String getInvoiceNotes() {
		return invoiceNotes;
	}

	public void setInvoiceNotes(String invoiceNotes) {
		this.invoiceNotes = invoiceNotes;
	}

	/**
	 * Returns the stored amount, which may differ from grandTotal minus paid, since nothing here
	 * computes it.
	 */
	public BigDecimal getAmountDue() {
		return amountDue;
	}

	public void setAmountDue(BigDecimal amountDue) {
		this.amountDue = amountDue;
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

	public String getOtran() {
		return otran;
	}

	public void setOtran(String otran) {
		this.otran = otran;
	}

	public String getRtran() {
		return rtran;
	}

	public void setRtran(String rtran) {
		this.rtran = rtran;
	}

	/**
	 * fob and freightWho default to "". Their getters sit apart from their setters, which appear
	 * further down with the other late-declared setters.
	 */
	public String getFob() {
		return fob;
	}

	public String getFreightWho() {
		return freightWho;
	}


	public String getBatchNumber() {
		return batchNumber;
	}


	public BigDecimal getExchange() {
		return exchange;
	}



	/**
	 * Returns the stored Integer, which is 0 unless setVersion replaced it. It may be null if null
	 * was set.
	 */
	public Integer getVersion() {
		return version;
	}


	public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
		return customerAddressInfo;
	}

	/**
	 * May return null, since the field starts null; callers that print it must handle that case.
	 */
	public String getInvoiceBoilerplate() {
		return invoiceBoilerplate;
	}


	/**
	 * margin, marginPercent and totalCost are held as given. No method here relates them to
	 * grandTotal or to each other.
	 */
	public BigDecimal getMargin() {
		return margin;
	}

	public BigDecimal getMarginPercent() {
		return marginPercent;
	}

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public void setFob(String fob) {
		this.fob = fob;
	}


	public void setFreightWho(String freightWho) {
		this.freightWho = freightWho;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}


	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public void setCustomerAddressInfo(CustomerVendorAddressInfoVO customerAddressInfo) {
		this.customerAddressInfo = customerAddressInfo;
	}

	public void setInvoiceBoilerplate(String invoiceBoilerplate) {
		this.invoiceBoilerplate = invoiceBoilerplate;
	}


	public void setMargin(BigDecimal margin) {
		this.margin = margin;
	}

	public void setMarginPercent(BigDecimal marginPercent) {
		this.marginPercent = marginPercent;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

	/**
	 * Prints only invoiceNumber through ToStringBuilder's default style, so records that differ in
	 * every other field print alike apart from the class name and identity hash.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("invoiceNumber", getInvoiceNumber()).toString();
	}

	/**
	 * The instanceof test returns false for null and for unrelated types, but lets subclasses
	 * through. Only invoiceNumber is compared, and EqualsBuilder treats two null numbers as equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof AccountsReceivableInfoVO)) {
			return false;
		}
		AccountsReceivableInfoVO castOther = (AccountsReceivableInfoVO) other;
		return new EqualsBuilder().append(this.getInvoiceNumber(), castOther.getInvoiceNumber()).isEquals();
	}

	/**
	 * Built from the same single field as equals, so equal objects always share a hash. Changing
	 * invoiceNumber changes the hash, so set it before the object is used as a map key or set
	 * member.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(this.getInvoiceNumber()).toHashCode();
	}

	/**
	 * requestor defaults to "" and, like salesman, is stored as free text without checks.
	 */
	public String getRequestor() {
		return requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}


	/**
	 * salesCodeId defaults to "" and is passed through unchanged.
	 */
	public String getSalesCodeId() {
		return salesCodeId;
	}

	public void setSalesCodeId(String salesCodeId) {
		this.salesCodeId = salesCodeId;
	}

	/**
	 * Returns "0" unless setCompanyUnitId stored another value or null.
	 */
	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}


	/**
	 * The standard-cost margin fields parallel margin and marginPercent. They default to zero and
	 * are stored independently of totalStdCost.
	 */
	public BigDecimal getMarginByStdCost() {
		return marginByStdCost;
	}

	public void setMarginByStdCost(BigDecimal marginByStdCost) {
		this.marginByStdCost = marginByStdCost;
	}

	public BigDecimal getMarginPercentByStdCost() {
		return marginPercentByStdCost;
	}

	public void setMarginPercentByStdCost(BigDecimal marginPercentByStdCost) {
		this.marginPercentByStdCost = marginPercentByStdCost;
	}

	/**
	 * totalStdCost is a separate figure from totalCost. Neither field is set from the other
	 * anywhere in this class.
	 */
	public BigDecimal getTotalStdCost() {
		return totalStdCost;
	}

	public void setTotalStdCost(BigDecimal totalStdCost) {
		this.totalStdCost = totalStdCost;
	}

}
