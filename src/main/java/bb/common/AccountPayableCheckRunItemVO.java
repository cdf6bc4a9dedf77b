/*
 * Holds one line of a payables check run: the amounts total, paid, due and to-be-paid as
 * BigDecimal, vendor and check identifiers, status and memo text, an address bean, a pay date and
 * an item key. Accessors read or write single fields, and none derives one amount from another.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AccountPayableCheckRunItemVO extends VO implements Serializable {

    /**
     * Plain String with no format check; any value, including null, is accepted.
     */
    private String transactionNo;
    private String currency;
    private BigDecimal exchange;
    private String checkNumber;
    /**
     * apTotal, paid, due and toBePaid are set by separate setters with no arithmetic between them,
     * so callers that change one must update the others themselves.
     */
    private BigDecimal apTotal;
    private BigDecimal paid;
    private BigDecimal due;
    private BigDecimal toBePaid;
    private BigDecimal vendorTotal;
    private String vendorId;
    private String status;
    private String memo;
    /**
     * Typed CustomerVendorAddressInfoVO and returned by reference, so edits made through the
     * getter change this item's address.
     */
    private CustomerVendorAddressInfoVO customerAddressInfo;
    private String vendorInvoice;
    private AccountPayableCheckRunItemPK pk;
    /**
     * checkTotal and vendorTotal are separate stored values beside apTotal; this class does not
     * sum items into them.
     */
    private BigDecimal checkTotal;
    private Date payDate;

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setExchange(BigDecimal exchange) {
        this.exchange = exchange;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public BigDecimal getApTotal() {
        return apTotal;
    }

    public void setApTotal(BigDecimal apTotal) {
        this.apTotal = apTotal;
    }

    public BigDecimal getPaid() {
        return paid;
    }

    public void setPaid(BigDecimal paid) {
        this.paid = paid;
    }

    public BigDecimal getDue() {
        return due;
    }

    public void setDue(BigDecimal due) {
        this.due = due;
    }

    public BigDecimal getToBePaid() {
        return toBePaid;
    }

    public void setToBePaid(BigDecimal toBePaid) {
        this.toBePaid = toBePaid;
    }

    public BigDecimal getVendorTotal() {
        return vendorTotal;
    }

    public void setVendorTotal(BigDecimal vendorTotal) {
        this.vendorTotal = vendorTotal;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
        return customerAddressInfo;
    }

    public String getVendorInvoice() {
        return vendorInvoice;
    }

    public void setVendorInvoice(String vendorInvoice) {
        this.vendorInvoice = vendorInvoice;
    }

    public AccountPayableCheckRunItemPK getPk() {
        return pk;
    }

    public BigDecimal getCheckTotal() {
        return checkTotal;
    }

    public void setCheckTotal(BigDecimal checkTotal) {
        this.checkTotal = checkTotal;
    }

    /**
     * Returns the stored Date itself; mutating it changes this item's pay date.
     */
    public Date getPayDate() {
        return payDate;
    }
}
