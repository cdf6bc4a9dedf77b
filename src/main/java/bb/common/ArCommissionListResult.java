/*
 * One invoice line of a receivables commission report, holding the customer, sales code, invoice
 * details, currency, commission rate, the invoice's unit, discount, net, freight, tax and grand
 * totals, and the commission owed; amounts have setters and getters, while invoice number, date,
 * status and sales code have getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ArCommissionListResult implements Serializable {

    private String customerId;
    /**
     * Rate and totals are BigDecimal, and nothing here derives total commission from the rate and
     * a subtotal, so whoever fills the object must set both consistently.
     */
    private BigDecimal commissionRate;
    private String currency;
    private BigDecimal freightTotal;
    private BigDecimal grandTotal;
    private BigDecimal subDiscountTotal;
    private BigDecimal subNetTotal;
    private BigDecimal subUnitTotal;
    private BigDecimal taxTotal;
    /**
     * Set on its own through setTotalCommission, independent of commissionRate.
     */
    private BigDecimal totalCommission;
    private String invoiceNumber;
    private Date invoiceDate;
    private String status;
    private String salesCodeId;

    /**
     * Each setter just stores its argument, including null.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCommissionRate(BigDecimal commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFreightTotal(BigDecimal freightTotal) {
        this.freightTotal = freightTotal;
    }

    public void setGrandTotal(BigDecimal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setSubDiscountTotal(BigDecimal subDiscountTotal) {
        this.subDiscountTotal = subDiscountTotal;
    }

    public void setSubNetTotal(BigDecimal subNetTotal) {
        this.subNetTotal = subNetTotal;
    }

    public void setSubUnitTotal(BigDecimal subUnitTotal) {
        this.subUnitTotal = subUnitTotal;
    }

    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }

    public void setTotalCommission(BigDecimal totalCommission) {
        this.totalCommission = totalCommission;
    }

    public String getCustomerId() {
        return customerId;
    }

    public BigDecimal getCommissionRate() {
        return commissionRate;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getFreightTotal() {
        return freightTotal;
    }

    public BigDecimal getGrandTotal() {
        return grandTotal;
    }

    public BigDecimal getSubDiscountTotal() {
        return subDiscountTotal;
    }

    public BigDecimal getSubNetTotal() {
        return subNetTotal;
    }

    public BigDecimal getSubUnitTotal() {
        return subUnitTotal;
    }

    public BigDecimal getTaxTotal() {
        return taxTotal;
    }

    public BigDecimal getTotalCommission() {
        return totalCommission;
    }

    /**
     * Invoice number, date, status and sales code have no setters in this class, so nothing here
     * assigns them.
     */
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it changes this result.
     */
    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSalesCodeId() {
        return salesCodeId;
    }
}
