/*
 * Header of an accounts payable record: its AP number, vendor, purchase order and receiver
 * numbers, currency, vendor invoice and package references, amounts, pay date, buyer, debit
 * account, company unit and status. The amounts are BigDecimal and are stored exactly as set;
 * nothing here derives one from another, so callers must keep net, tax, freight, paid and due
 * consistent themselves. The vendor address travels with the record as a
 * CustomerVendorAddressInfoVO held by reference.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AccountsPayableInfoVO extends VO implements Serializable {

    private String apNumber;
    private String vendorId;
    private String poNumber;
    private String receiverNumber;
    private String currency;
    /**
     * Held by reference: getCustomerAddressInfo returns the same object that
     * setCustomerAddressInfo stored, so edits to it show through this record.
     */
    private CustomerVendorAddressInfoVO customerAddressInfo;
    private String vendorInvoice;
    private String vendorPackage;
    /**
     * Kept beside apNet, apTax and apFreight as its own value; no method here adds those up or
     * compares them with it.
     */
    private BigDecimal vendorTotal;
    private BigDecimal apNet;
    private BigDecimal apTax;
    private BigDecimal apFreight;
    /**
     * Stored as set; setting it does not change due.
     */
    private BigDecimal apPaidRcv;
    /**
     * Independent field: setDue stores the given value, and neither apPaidRcv nor the other
     * amounts are consulted.
     */
    private BigDecimal due;
    /**
     * java.util.Date is mutable and is returned as the same instance, so changing the returned
     * object changes this record's pay date.
     */
    private Date payDate;
    private String buyer;
    /**
     * Stored as a plain account number string; nothing here checks it against the chart of
     * accounts.
     */
    private String debitAccount;
    private String companyUnitId;
    /**
     * Free-form string; no set of allowed values is enforced here.
     */
    private String status;

    public String getApNumber() {
        return apNumber;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getReceiverNumber() {
        return receiverNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setApNumber(String apNumber) {
        this.apNumber = apNumber;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public void setReceiverNumber(String receiverNumber) {
        this.receiverNumber = receiverNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
        return customerAddressInfo;
    }

    public void setCustomerAddressInfo(CustomerVendorAddressInfoVO customerAddressInfo) {
        this.customerAddressInfo = customerAddressInfo;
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

    public BigDecimal getApPaidRcv() {
        return apPaidRcv;
    }

    public void setApPaidRcv(BigDecimal apPaidRcv) {
        this.apPaidRcv = apPaidRcv;
    }

    public BigDecimal getDue() {
        return due;
    }

    public void setDue(BigDecimal due) {
        this.due = due;
    }

    public Date getPayDate() {
        return payDate;
    }

    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    public String getBuyer() {
        return buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public String getDebitAccount() {
        return debitAccount;
    }

    public void setDebitAccount(String debitAccount) {
        this.debitAccount = debitAccount;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public void setCompanyUnitId(String companyUnitId) {
        this.companyUnitId = companyUnitId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
