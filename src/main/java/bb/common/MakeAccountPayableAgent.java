/*
 * Gathers the inputs for turning vendor invoice data into a payable as one serializable object. It
 * holds the vendor invoice number, date and total, the subtotal/tax/freight split, GL account and
 * date, and receiver details. It also keeps a list of receiver item keys and the purchase-order
 * numbers whose prepayments are applied when prepayApply is true. Fields have non-null defaults
 * except the two recalculation flags and apGLDate. The two lists are handed out and replaced by
 * reference.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class MakeAccountPayableAgent implements Serializable{
    private String vendorInvoiceNumber = "";
    /**
     * Set at construction from BB2TimeFactory.getBB2Time(), so a new agent already has an invoice
     * date; setVendorInvoiceDate replaces it.
     */
    private Date vendorInvoiceDate = BB2TimeFactory.getBB2Time();
    private BigDecimal vendorInvoiceTotal = BigDecimal.ZERO;
    private String vendorShipper = "";
    private String batchNumber = "";
    private String currency = "";
    private String debitAccount = "";                       
    /**
     * Defaults to the string "0" rather than empty, so an unset company unit still reads as a
     * value.
     */
    private String companyUnitOfDebitAcc = "0";                       
    private String terms = "";
    private BigDecimal subTotal = BigDecimal.ZERO;
    private BigDecimal tax = BigDecimal.ZERO;
    private BigDecimal freight = BigDecimal.ZERO;
    private String receiverComments = "";                       
    private String receiverNotes = "";
    private String bp = "";
    /**
     * Boxed Booleans starting null give three states: not decided, TRUE and FALSE. Unboxing the
     * result of getReCalSubTotal or getReCalTax into a boolean before either is set throws
     * NullPointerException.
     */
    private Boolean reCalSubTotal = null;
    private Boolean reCalTax = null;
    private String receiverNumber = "";

    private BigDecimal payThisTotal = BigDecimal.ZERO;
    /**
     * Starts at 0 as an int field and is only changed through setLastChangeTimes; nothing here
     * increments it.
     */
    private int lastChangeTimes;
    private String vendorId = "";
    /**
     * When false, prepayApplyPoNumbers is still kept and returned, since no method here clears it
     * on this flag.
     */
    private boolean prepayApply = false;
    private String glSummary = "";
    /**
     * Null until set, unlike vendorInvoiceDate, so callers must handle a missing GL date.
     */
    private Date apGLDate = null;
    /**
     * Serializing a non-empty list requires ReceiverItemPK to be Serializable; writing fails with
     * NotSerializableException otherwise.
     */
    private ArrayList <ReceiverItemPK> receiverItemPKs = new ArrayList<ReceiverItemPK>();
    private ArrayList<String> prepayApplyPoNumbers = new ArrayList<String>();

    public String getReceiverNotes() {
        return receiverNotes;
    }

    public String getReceiverComments() {
        return receiverComments;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public BigDecimal getSubTotal() {
        return subTotal;
    }

    public String getTerms() {
        return terms;
    }

    public String getDebitAccount() {
        return debitAccount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getVendorShipper() {
        return vendorShipper;
    }

    public BigDecimal getVendorInvoiceTotal() {
        return vendorInvoiceTotal;
    }

    public Date getVendorInvoiceDate() {
        return vendorInvoiceDate;
    }

    public void setVendorInvoiceNumber(String vendorInvoiceNumber) {
        this.vendorInvoiceNumber = vendorInvoiceNumber;
    }


    public void setReceiverNotes(String receiverNotes) {
        this.receiverNotes = receiverNotes;
    }

    public void setReceiverComments(String receiverComments) {
        this.receiverComments = receiverComments;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public void setSubTotal(BigDecimal subTotal) {
        this.subTotal = subTotal;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setDebitAccount(String debitAccount) {
        this.debitAccount = debitAccount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setVendorShipper(String vendorShipper) {
        this.vendorShipper = vendorShipper;
    }

    public void setVendorInvoiceTotal(BigDecimal vendorInvoiceTotal) {
        this.vendorInvoiceTotal = vendorInvoiceTotal;
    }

    public void setVendorInvoiceDate(Date vendorInvoiceDate) {
        this.vendorInvoiceDate = vendorInvoiceDate;
    }

    public void setReceiverNumber(String receiverNumber) {
        this.receiverNumber = receiverNumber;
    }

    public void setPayThisTotal(BigDecimal payThisTotal) {
        this.payThisTotal = payThisTotal;
    }

    public void setLastChangeTimes(int lastChangeTimes) {
        this.lastChangeTimes = lastChangeTimes;
    }


    public void setReCalSubTotal(Boolean reCalSubTotal) {
        this.reCalSubTotal = reCalSubTotal;
    }

    public void setReCalTax(Boolean reCalTax) {
        this.reCalTax = reCalTax;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorInvoiceNumber() {
        return vendorInvoiceNumber;
    }

    public String getReceiverNumber() {
        return receiverNumber;
    }

    public BigDecimal getPayThisTotal() {
        return payThisTotal;
    }

    public int getLastChangeTimes() {
        return lastChangeTimes;
    }

    public Boolean getReCalSubTotal() {
        return reCalSubTotal;
    }

    public Boolean getReCalTax() {
        return reCalTax;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getCompanyUnitOfDebitAcc() {
        return companyUnitOfDebitAcc;
    }

    public void setCompanyUnitOfDebitAcc(String companyUnitOfDebitAcc) {
        this.companyUnitOfDebitAcc = companyUnitOfDebitAcc;
    }

    public boolean isPrepayApply() {
        return prepayApply;
    }

    public void setPrepayApply(boolean prepayApply) {
        this.prepayApply = prepayApply;
    }

    public String getBp() {
        return bp;
    }

    public void setBp(String bp) {
        this.bp = bp;
    }

    public String getGlSummary() {
        return glSummary;
    }

    public void setGlSummary(String glSummary) {
        this.glSummary = glSummary;
    }

    /**
     * Returns the live list, not a copy, so items a caller adds or removes change this agent's
     * receiver items directly. The accessor pair names the bean property receiverItems although
     * the field is receiverItemPKs.
     */
    public ArrayList<ReceiverItemPK> getReceiverItems() {
        return receiverItemPKs;
    }

    /**
     * Replaces the list reference; passing null makes getReceiverItems return null afterwards.
     */
    public void setReceiverItems(ArrayList<ReceiverItemPK> receiverItemPKs) {
        this.receiverItemPKs = receiverItemPKs;
    }

    public Date getApGLDate() {
        return apGLDate;
    }

    public void setApGLDate(Date apGLDate) {
        this.apGLDate = apGLDate;
    }
    
    /**
     * Also returns the live list, so callers can append PO numbers in place instead of calling the
     * setter.
     */
    public ArrayList<String> getPrepayApplyPoNumbers() {
        return prepayApplyPoNumbers;
    }

    public void setPrepayApplyPoNumbers(ArrayList<String> prepayApplyPoNumbers) {
        this.prepayApplyPoNumbers = prepayApplyPoNumbers;
    }
}
