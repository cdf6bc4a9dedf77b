/*
 * Holds one receivable invoice record as a mutable, serializable bean. It carries identifiers,
 * customer and shipping references, monetary totals, payment data, three address blocks and three
 * child collections. Each of these is exposed through a plain getter and setter with no validation
 * or derived calculation. Identity rests solely on invoiceNumber, which alone drives equals,
 * hashCode and toString, so two instances with the same number are interchangeable in hash-based
 * collections whatever their other fields hold. Most String fields start empty and most amounts
 * start at BigDecimal.ZERO, so a fresh instance can be read without null checks except for the
 * fields noted as null below.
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

public class AccountsReceivableVO extends VO implements Serializable  
{
	/**
	 * invoiceNumber is the only identifier with no initializer, so it is null until set; because
	 * EqualsBuilder treats two nulls as equal, two instances that never had a number set compare
	 * equal and hash alike.
	 */
	private String invoiceNumber;
	/**
	 * The string defaults of "" mean an unset field reads as empty rather than null, but every
	 * setter stores its argument as given, so passing null replaces that default.
	 */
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
	 * Both timestamps are filled per instance at construction from BB2TimeFactory.getBB2Time(),
	 * one call each, so a new record carries a date here rather than null, unlike the shipping and
	 * payment dates further down.
	 */
	private Date lastChangeDate = BB2TimeFactory.getBB2Time(); 
	private Date adate = BB2TimeFactory.getBB2Time(); 
	private String origin = ""; 
	private String arNetSet = ""; 
	private String arTaxSet = ""; 
	/**
	 * Amounts default to BigDecimal.ZERO so they can be added or compared on a new instance; none
	 * of the setters below recomputes another total, so grandTotal, subNetTotal and the rest stay
	 * as whatever callers last set.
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
	private BigDecimal arPaidInvoice = BigDecimal.ZERO; 
	private BigDecimal arPaidGl = BigDecimal.ZERO; 
	private BigDecimal arGl1Recorded = BigDecimal.ZERO; 
	private BigDecimal arGl2Paid = BigDecimal.ZERO; 
	private String changeOrder = ""; 
	/**
	 * New records start with status "OPEN"; setStatus accepts any string, and nothing in this
	 * class limits the values.
	 */
	private String status = "OPEN"; 
	private String salesman = ""; 
	private String requestor = ""; 
	/**
	 * shipped starts null, as do invoicedDate, dateShipped, dateInvoiced, paydate and datePaid, so
	 * code reading any of these dates must handle null on a record that has not reached that
	 * stage.
	 */
	private Date shipped = null;
	private String shippedBy = ""; 
	private Date invoicedDate; 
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
	 * exchange starts at ZERO rather than null, so dividing by it before a real rate is set throws
	 * ArithmeticException instead of NullPointerException.
	 */
	private BigDecimal exchange = BigDecimal.ZERO; 
	private String language = ""; 
	private String terms = "";
	private String reldoc = ""; 
	private String creditAccount = ""; 
	private String bp = ""; 
	/**
	 * invoiceBoilerplate defaults to null while invoiceComments and invoiceNotes default to "", so
	 * code reading these three text fields must treat the two defaults separately.
	 */
	private String invoiceBoilerplate = null; 
	private String invoiceComments = ""; 
	private String invoiceNotes = "";
	private BigDecimal amountDue = BigDecimal.ZERO;
	private Date paydate = null; 
	private Date datePaid = null; 
	private String checkNo = ""; 
	private BigDecimal paid = BigDecimal.ZERO; 
	private String otran = "";
	private String rtran = ""; 
	private String salesCodeId = ""; 
	/**
	 * companyUnitId is a String defaulting to "0", so an unset unit reads as a non-empty value
	 * rather than "".
	 */
	private String companyUnitId = "0";  
	/**
	 * version is a boxed Integer starting at 0; new Integer(0) creates a distinct object, so
	 * compare it with equals rather than ==.
	 */
	private Integer version = new Integer(0); 
	/**
	 * The three address blocks have no default and stay null until their setters run.
	 */
	private CustomerVendorAddressInfoVO customerAddressInfo;
	private CustomerVendorAddressInfoVO shipToAddressInfo;
	private CustomerVendorAddressInfoVO billToAddressInfo;
	/**
	 * Both sets are raw types, so element types are not checked at compile time; each instance
	 * starts with its own empty HashSet.
	 */
	private Set accountsReceivableItems = new HashSet();
	private Set boilerplates = new HashSet();
	/**
	 * coComments has no initializer and stays null until setCoComments is called, unlike the other
	 * comment fields.
	 */
	private String coComments;
	private String bb2FeedBackNumber = null;
	private String billAndHold = "";
	/**
	 * signature is stored and returned as the same array reference, so later writes to that array
	 * by a caller appear in this object.
	 */
	private byte[] signature = null;
	private BigDecimal paymentVariance = BigDecimal.ZERO;
	private String paymentVarianceGL = "";

	
	/**
	 * Unlike the two raw sets above, arDocuments is typed to OrderDocumentVO, and it also starts
	 * empty per instance.
	 */
	private Set<OrderDocumentVO> arDocuments = new HashSet<OrderDocumentVO>();
	
	public String getInvoiceNumber()
	{
		return invoiceNumber;
	}
	/**
	 * Setting a new number changes this object's equality and hash code; do it before the object
	 * is placed in a HashSet or used as a HashMap key.
	 */
	public void setInvoiceNumber(String i)
	{
		invoiceNumber = i;
	}
	public String getSalesOrderNumber()
	{
		return salesOrderNumber;
	}
	public void setSalesOrderNumber(String i)
	{
		salesOrderNumber = i;
	}
	public String getShipperNumber()
	{
		return shipperNumber;
	}
	public void setShipperNumber(String i)
	{
		shipperNumber = i;
	}	
	public String getPfInvoiceNumber()
	{
		return pfInvoiceNumber;
	}
	public void setPfInvoiceNumber(String pfin)
	{
		pfInvoiceNumber = pfin;
	}
	public String getCustomerId()
	{
		return customerId;
	}
	public void setCustomerId(String cid)
	{
		customerId = cid;
	}
	
	
	public String getBillTo()
	{
		return billTo;
	}
	public void setBillTo(String bt)
	{
		billTo = bt;
	}
	public String getCustomerPoNumber()
	{
		return customerPoNumber;
	}
	public void setCustomerPoNumber(String cpo)
	{
		customerPoNumber = cpo;
	}
	public String getCustomerEmail()
	{
		return customerEmail;
	}
	public void setCustomerEmail(String cpo)
	{
		customerEmail = cpo;
	}
	
	public String getContact()
	{
		return contact;
	}
	
	public void setContact(String cpo)
	{
		contact = cpo;
	}
	
	public String getLastChangeUser()
	{
		return lastChangeUser;
	}
	public void setLastChangeUser(String lcu)
	{
		lastChangeUser = lcu;
	}
	public Date getLastChangeDate()
	{
		return lastChangeDate;
	}
	public void setLastChangeDate(Date lcd)
	{
		lastChangeDate = lcd;
	}
	public Date getAdate()
	{
		return adate;
	}
	public void setAdate(Date d)
	{
		adate = d;
	}
	public String getOrigin()
	{
		return origin;
	}
	public void setOrigin(String o)
	{
		origin = o;
	}
	public String getArNetSet()
	{
		return arNetSet;
	}
	public void setArNetSet(String ans)
	{
		arNetSet = ans;
	}
	public String getArTaxSet()
	{
		return arTaxSet;
	}
	public void setArTaxSet(String ats)
	{
		arTaxSet = ats;
	}
	public BigDecimal getSubUnitTotal()
	{
		return subUnitTotal;
	}
	public void setSubUnitTotal(BigDecimal sut)
	{
		subUnitTotal = sut;
	}
	public BigDecimal getArShip()
	{
		return arShip;
	}
	public void setArShip(BigDecimal as)
	{
		arShip = as;
	}
	public BigDecimal getArOpen()
	{
		return arOpen;
	}
	public void setArOpen(BigDecimal ao)
	{
		arOpen = ao;
	}
	public BigDecimal getSubDiscountTotal()
	{
		return subDiscountTotal;
	}
	public void setSubDiscountTotal(BigDecimal sdt)
	{
		subDiscountTotal = sdt;
	}
	public BigDecimal getSubNetTotal()
	{
		return subNetTotal;
	}
	public void setSubNetTotal(BigDecimal snt)
	{
		subNetTotal = snt;
	}
	public BigDecimal getTaxTotal()
	{
		return taxTotal;
	}
	public void setTaxTotal(BigDecimal tt)
	{
		taxTotal = tt;
	}
	public BigDecimal getFreightTotal()
	{
		return freightTotal;
	}
	public void setFreightTotal(BigDecimal ft)
	{
		freightTotal = ft;
	}
	public BigDecimal getGrandTotal()
	{
		return grandTotal;
	}
	public void setGrandTotal(BigDecimal gt)
	{
		grandTotal = gt;
	}
	public BigDecimal getArPaidInvoice()
	{
		return arPaidInvoice;
	}
	public void setArPaidInvoice(BigDecimal api)
	{
		arPaidInvoice = api;
	}
	public BigDecimal getArPaidGl()
	{
		return arPaidGl;
	}
	public void setArPaidGl(BigDecimal apl)
	{
		arPaidGl = apl;
	}
	public BigDecimal getArGl1Recorded()
	{
		return arGl1Recorded;
	}
	public void setArGl1Recorded(BigDecimal agr)
	{
		arGl1Recorded = agr;
	}
	public BigDecimal getArGl2Paid()
	{
		return arGl2Paid;
	}
	public void setArGl2Paid(BigDecimal agp)
	{
		arGl2Paid = agp;
	}
	public String getChangeOrder()
	{
		return changeOrder;
	}
	public void setChangeOrder(String co)
	{
		changeOrder = co;
	}
	public String getStatus()
	{
		return status;
	}
	/**
	 * Any string is stored, including null, which replaces the "OPEN" default.
	 */
	public void setStatus(String s)
	{
		status = s;
	}
	public String getSalesman()
	{
		return salesman;
	}
	public void setSalesman(String s)
	{
		salesman = s;
	}
	public Date getShipped()
	{
		return shipped;
	}
	public void setShipped(Date shd)
	{
		shipped = shd;
	}
	public String getShippedBy()
	{
		return shippedBy;
	}
	public void setShippedBy(String sb)
	{
		shippedBy = sb;
	}
	public Date getInvoicedDate()
	{
		return invoicedDate;
	}
	public void setInvoicedDate(Date id)
	{
		invoicedDate = id;
	}
	public String getInvoicedBy()
	{
		return invoicedBy;
	}
	public void setInvoicedBy(String ib)
	{
		invoicedBy = ib;
	}
	public String getShipTo()
	{
		return shipTo;
	}
	public void setShipTo(String st)
	{
		shipTo = st;
	}
	public String getRemitId()
	{
		return remitId;
	}
	public void setRemitId(String ri)
	{
		remitId = ri;
	}
	public String getShipVia()
	{
		return shipVia;
	}
	public void setShipVia(String sv)
	{
		shipVia = sv;
	}
	public String getCarrier()
	{
		return carrier;
	}
	public void setCarrier(String c)
	{
		carrier = c;
	}
	public String getCarrierAcct()
	{
		return carrierAcct;
	}
	public void setCarrierAcct(String ca)
	{
		carrierAcct = ca;
	}
	public String getTracking()
	{
		return tracking;
	}
	public void setTracking(String t)
	{
		tracking = t;
	}
	public String getIncoterm()
	{
		return incoterm;
	}
	public void setIncoterm(String i)
	{
		incoterm = i;
	}
	public String getIncotermPlacePort()
	{
		return incotermPlacePort;
	}
	public void setIncotermPlacePort(String ipp)
	{
		incotermPlacePort = ipp;
	}
	
	public Date getDateShipped()
	{
		return dateShipped;
	}
	public void setDateShipped(Date ds)
	{
		dateShipped = ds;
	}
	public Date getDateInvoiced()
	{
		return dateInvoiced;
	}
	public void setDateInvoiced(Date di)
	{
		dateInvoiced = di;
	}
	public String getFreightBill()
	{
		return freightBill;
	}
	public void setFreightBill(String fb)
	{
		freightBill = fb;
	}
	public String getCurrency()
	{
		return currency;
	}
	public void setCurrency(String ccode)
	{
		currency = ccode;
	}
	
	public String getLanguage()
	{
		return language;
	}
	public void setLanguage(String lang)
	{
		language = lang;
	}
	public String getTerms()
	{
		return terms;
	}
	public void setTerms(String t)
	{
		terms = t;
	}
	
	public String getReldoc()
		{
		return reldoc;
		}
	public void setReldoc(String rd)
		{
		reldoc = rd;
		}
	
	public String getCreditAccount()
	{
		return creditAccount;
	}
	public void setCreditAccount(String ca)
	{
		creditAccount = ca;
	}
	public String getBp()
	{
		return bp;
	}
	public void setBp(String bpc)
	{
		bp = bpc;
	}
	
	public String getInvoiceComments()
	{
		return invoiceComments;
	}
	public void setInvoiceComments(String ic)
	{
		invoiceComments = ic;
	}
	
	public String getInvoiceNotes()
	{
		return invoiceNotes;
	}
	public void setInvoiceNotes(String ino)
	{
		invoiceNotes = ino;
	}
	
	public BigDecimal getAmountDue()
	{
		return amountDue;
	}
	public void setAmountDue(BigDecimal ad)
	{
		amountDue = ad;
	}
	public Date getPaydate()
	{
		return paydate;
	}
	public void setPaydate(Date pd)
	{
		paydate = pd;
	}
	public Date getDatePaid()
	{
		return datePaid;
	}
	public void setDatePaid(Date dp)
	{
		datePaid = dp;
	}
	public String getCheckNo()
	{
		return checkNo;
	}
	public void setCheckNo(String ap)
	{
		checkNo = ap;
	}
	public BigDecimal getPaid()
	{
		return paid;
	}
	public void setPaid(BigDecimal p)
	{
		paid = p;
	}
	public String getOtran()
	{
		return otran;
	}
	public void setOtran(String ot)
	{
		otran = ot;
	}
	public String getRtran()
	{
		return rtran;
	}
	public void setRtran(String rt)
	{
		rtran = rt;
	}
	/**
	 * @return Returns the customerAddressInfo.
	 */
	public CustomerVendorAddressInfoVO getCustomerAddressInfo()
	{
		return customerAddressInfo;
	}
	/**
	 * @param customerAddressInfo The customerAddressInfo to set.
	 */
	public void setCustomerAddressInfo(CustomerVendorAddressInfoVO customerAddressInfo)
	{
		this.customerAddressInfo = customerAddressInfo;
	}
	/**
	 * @return Returns the shipToAddressInfo.
	 */
	public CustomerVendorAddressInfoVO getShipToAddressInfo()
	{
		return shipToAddressInfo;
	}
	/**
	 * @param shipToAddressInfo The shipToAddressInfo to set.
	 */
	public void setShipToAddressInfo(CustomerVendorAddressInfoVO shipToAddressInfo)
	{
		this.shipToAddressInfo = shipToAddressInfo;
	}
	/**
	 * @return Returns the billToAddressInfo.
	 */
	public CustomerVendorAddressInfoVO getBillToAddressInfo()
	{
		return billToAddressInfo;
	}
	/**
	 * @param billToAddressInfo The billToAddressInfo to set.
	 */
	public void setBillToAddressInfo(CustomerVendorAddressInfoVO billToAddressInfo)
	{
		this.billToAddressInfo = billToAddressInfo;
	}
	/**
	 * @return Returns the accountsReceivableItems.
	 */
	public Set getAccountsReceivableItems()
	{
		// Returns the live set, not a copy, so adding or removing items through the result changes
		// this record directly.
		return accountsReceivableItems;
	}
	/**
	 * @return Returns the fob.
	 */
	public String getFob()
	{
		return fob;
	}
	/**
	 * @return Returns the freightWho.
	 */
	public String getFreightWho()
	{
		return freightWho;
	}
	/**
	 * @return Returns the batchNumber.
	 */
	public String getBatchNumber()
	{
		return batchNumber;
	}
	/**
	 * @return Returns the exchange.
	 */
	public BigDecimal getExchange()
	{
		return exchange;
	}
	/**
	 * @return Returns the version.
	 */
	public Integer getVersion()
	{
		return version;
	}
	/**
	 * @return Returns the invoiceBoilerplate.
	 */
	public String getInvoiceBoilerplate()
	{
		return invoiceBoilerplate;
	}
	
	/**
	 * @return Returns the coComments.
	 */
	public String getCoComments()
	{
		return coComments;
	}
	
	/**
	 * @return Returns the margin.
	 */
	public BigDecimal getMargin()
	{
		return margin;
	}
	
	/**
	 * @return Returns the marginPercent.
	 */
	public BigDecimal getMarginPercent()
	{
		return marginPercent;
	}
	
	/**
	 * @return Returns the totalCost.
	 */
	public BigDecimal getTotalCost()
	{
		return totalCost;
	}
	/**
	 * @return Returns the bb2FeedBackNumber.
	 */
	public String getBb2FeedBackNumber()
	{
		return bb2FeedBackNumber;
	}
	/**
	 * @param accountsReceivableItems The accountsReceivableItems to set.
	 */
	public void setAccountsReceivableItems(Set accountsReceivableItems)
	{
		// Replaces the set reference outright; passing null makes the getter return null instead
		// of an empty set.
		this.accountsReceivableItems = accountsReceivableItems;
	}
	/**
	 * @param fob The fob to set.
	 */
	public void setFob(String fob)
	{
		this.fob = fob;
	}
	/**
	 * @param freightWho The freightWho to set.
	 */
	public void setFreightWho(String freightWho)
	{
		this.freightWho = freightWho;
	}
	
	/**
	 * @param batchNumber The batchNumber to set.
	 */
	public void setBatchNumber(String batchNumber)
	{
		this.batchNumber = batchNumber;
	}
	
	/**
	 * @param exchange The exchange to set.
	 */
	public void setExchange(BigDecimal exchange)
	{
		this.exchange = exchange;
	}
	/**
	 * @param version The version to set.
	 */
	public void setVersion(Integer version)
	{
		this.version = version;
	}
	
	/**
	 * @param invoiceBoilerplate The invoiceBoilerplate to set.
	 */
	public void setInvoiceBoilerplate(String invoiceBoilerplate)
	{
		this.invoiceBoilerplate = invoiceBoilerplate;
	}
	
	/**
	 * @param coComments The coComments to set.
	 */
	public void setCoComments(String coComments)
	{
		this.coComments = coComments;
	}
	/**
	 * @param margin The margin to set.
	 */
	public void setMargin(BigDecimal margin)
	{
		this.margin = margin;
	}
	
	/**
	 * @param marginPercent The marginPercent to set.
	 */
	public void setMarginPercent(BigDecimal marginPercent)
	{
		this.marginPercent = marginPercent;
	}
	
	/**
	 * @param totalCost The totalCost to set.
	 */
	public void setTotalCost(BigDecimal totalCost)
	{
		this.totalCost = totalCost;
	}
	/**
	 * @param bb2FeedBackNumber The bb2FeedBackNumber to set.
	 */
	public void setBb2FeedBackNumber(String bb2FeedBackNumber)
	{
		this.bb2FeedBackNumber = bb2FeedBackNumber;
	}
	
	
	/**
	 * Only invoiceNumber appears, in ToStringBuilder's default style, e.g.
	 * bb.common.AccountsReceivableVO@1b6d3586[invoiceNumber=INV100], so logs show none of the
	 * totals or status.
	 */
	public String toString() {
        return new ToStringBuilder(this)
            .append("invoiceNumber", getInvoiceNumber())
            .toString();
    }

    /**
     * The instanceof test returns false for null and lets a subclass instance match; all other
     * fields, including totals and items, are ignored, so two records with number "INV100" but
     * different amounts are equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof AccountsReceivableVO) ) return false;
        AccountsReceivableVO castOther = (AccountsReceivableVO) other;
        return new EqualsBuilder()
            .append(this.getInvoiceNumber(), castOther.getInvoiceNumber())
            .isEquals();
    }

    /**
     * Hashes only invoiceNumber, consistent with equals; an instance whose number changes while it
     * sits in a HashSet stays filed under its old hash and can no longer be found by contains or
     * remove.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getInvoiceNumber())
            .toHashCode();
    }
	/**
	 * @return Returns the boilerplates.
	 */
	public Set getBoilerplates()
	{
		return boilerplates;
	}
	/**
	 * @param boilerplates The boilerplates to set.
	 */
	public void setBoilerplates(Set boilerplates)
	{
		// Stores the given set reference as is, with the same sharing and null behaviour as
		// setAccountsReceivableItems.
		this.boilerplates = boilerplates;
	}
	/**
	 * @return Returns the requestor.
	 */
	public String getRequestor()
	{
		return requestor;
	}
	/**
	 * @param requestor The requestor to set.
	 */
	public void setRequestor(String requestor)
	{
		this.requestor = requestor;
	}
	/**
	 * @return Returns the salesCodeId.
	 */
	public String getSalesCodeId()
	{
		return salesCodeId;
	}
	/**
	 * @param salesCodeId The salesCodeId to set.
	 */
	public void setSalesCodeId(String salesCodeId)
	{
		this.salesCodeId = salesCodeId;
	}
	/**
	 * @return Returns the companyUnitId.
	 */
	public String getCompanyUnitId()
	{
		return companyUnitId;
	}
	/**
	 * @param companyUnitId The companyUnitId to set.
	 */
	public void setCompanyUnitId(String companyUnitId)
	{
		this.companyUnitId = companyUnitId;
	}
	
	/**
	 * @return Returns the marginByStdCost.
	 */
	public BigDecimal getMarginByStdCost()
	{
		return marginByStdCost;
	}
	/**
	 * @param marginByStdCost The marginByStdCost to set.
	 */
	public void setMarginByStdCost(BigDecimal marginByStdCost)
	{
		this.marginByStdCost = marginByStdCost;
	}
	/**
	 * @return Returns the marginPercentByStdCost.
	 */
	public BigDecimal getMarginPercentByStdCost()
	{
		return marginPercentByStdCost;
	}
	/**
	 * @param marginPercentByStdCost The marginPercentByStdCost to set.
	 */
	public void setMarginPercentByStdCost(BigDecimal marginPercentByStdCost)
	{
		this.marginPercentByStdCost = marginPercentByStdCost;
	}
	/**
	 * @return Returns the totalStdCost.
	 */
	public BigDecimal getTotalStdCost()
	{
		return totalStdCost;
	}
	/**
	 * @param totalStdCost The totalStdCost to set.
	 */
	public void setTotalStdCost(BigDecimal totalStdCost)
	{
		this.totalStdCost = totalStdCost;
	}
	
	public String getBillAndHold()
	{
		return billAndHold;
	}
	
	public void setBillAndHold(String billAndHold)
	{
		this.billAndHold = billAndHold;
	}
	
	public byte[] getSignature()
	{
		return signature;
	}
	public void setSignature(byte[] bs)
	{
		// Keeps the caller's array itself rather than a copy.
		signature = bs;
	}
	public BigDecimal getPaymentVariance()
	{
		return paymentVariance;
	}
	public void setPaymentVariance(BigDecimal paymentVariance)
	{
		this.paymentVariance = paymentVariance;
	}
	public void setPaymentVarianceGL(String s) {
		paymentVarianceGL = s;
	}
	public String getPaymentVarianceGL() {
		return paymentVarianceGL;
	}
	public Set<OrderDocumentVO> getArDocuments() {
		// Returns the live set, so callers can add documents without calling the setter.
		return arDocuments;
	}

	public void setArDocuments(Set<OrderDocumentVO> arDocuments) {
		this.arDocuments = arDocuments;
	}
}
