/*
 * Holds one read-only row of a dated AP item listing: the dates the AP went through, its
 * identifiers, the part and quantities, the money columns, and the vendor, PO, account and status.
 * Every field is private with only a getter and there is no constructor. Values therefore arrive
 * through deserialization or reflection, and a new instance is all null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of the AP, PA and DM item lists by date: what the columns of DMItemListResult show.
 */
public class APItemListResult implements Serializable {

    /**
     * There are four separate dates. payDate and datePaid are different fields, and nothing here
     * ties one to the other.
     */
    private Date dateReceived;
    private Date vendorInvoiceDate;
    private String vendorInvoice;
    private String terms;
    private Date payDate;
    private Date datePaid;
    private String apNumber;
    private String apItemNumber;
    private String partNumber;
    private String partType;
    private String partFrom;
    /**
     * Quantities are BigDecimal, so fractional amounts keep their scale; ordered and received are
     * separate values.
     */
    private BigDecimal qtyOrdered;
    private BigDecimal qtyReceived;
    /**
     * cost, taxRate, discount and extPrice are stored as delivered; extPrice is not worked out
     * from the others inside this class.
     */
    private BigDecimal cost;
    private BigDecimal taxRate;
    private BigDecimal discount;
    private BigDecimal extPrice;
    private String vendorId;
    private String ourPoNumber;
    private String description;
    private String debitAccount;
    private String status;

    public Date getDateReceived() {
        return dateReceived;
    }

    public Date getVendorInvoiceDate() {
        return vendorInvoiceDate;
    }

    public String getVendorInvoice() {
        return vendorInvoice;
    }

    public String getTerms() {
        return terms;
    }

    public Date getPayDate() {
        return payDate;
    }

    public Date getDatePaid() {
        return datePaid;
    }

    public String getApNumber() {
        return apNumber;
    }

    public String getApItemNumber() {
        return apItemNumber;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public BigDecimal getQtyOrdered() {
        return qtyOrdered;
    }

    public BigDecimal getQtyReceived() {
        return qtyReceived;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public BigDecimal getExtPrice() {
        return extPrice;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getOurPoNumber() {
        return ourPoNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getDebitAccount() {
        return debitAccount;
    }

    public String getStatus() {
        return status;
    }
}
