/*
 * Carries the inputs for adding a payable with no receiver (vendor and invoice references, batch,
 * accounting targets, tax and amount, text and three dates); it is filled only through setters,
 * and nothing in this class reads the fields back.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AddPayableWithoutReceiverAgent implements Serializable {

    private String batchNumber;
    private String vendorId;
    private String vendorInvoice;
    private String debitAccount;
    private String companyUnitId;
    /**
     * Tax rate and amount are BigDecimal, so decimal values keep their exact scale; a null
     * argument is stored as null.
     */
    private BigDecimal taxRate;
    private BigDecimal vendorAmount;
    private String description;
    private String glSummary;
    private Date invoiceDate;
    private Date APGLDate;
    private Date transactionDate;

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorInvoice(String vendorInvoice) {
        this.vendorInvoice = vendorInvoice;
    }

    public void setDebitAccount(String debitAccount) {
        this.debitAccount = debitAccount;
    }

    public void setCompanyUnitId(String companyUnitId) {
        this.companyUnitId = companyUnitId;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public void setVendorAmount(BigDecimal vendorAmount) {
        this.vendorAmount = vendorAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGlSummary(String glSummary) {
        this.glSummary = glSummary;
    }

    /**
     * Stores the caller's Date reference, not a copy, so changing that Date later also changes
     * this field, and the same holds for the other two dates.
     */
    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setAPGLDate(Date APGLDate) {
        this.APGLDate = APGLDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }
}
