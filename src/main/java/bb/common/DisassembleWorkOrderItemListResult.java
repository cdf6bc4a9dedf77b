/*
 * Carries one row of a disassemble work order item list: status, comments and notes, key, dates,
 * part, quantities, vendor and project, costs, currency, account, company unit and the further
 * fields below. Fields are private and exposed by getters only, so a row is read but not edited
 * through this class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class DisassembleWorkOrderItemListResult implements Serializable {

    private String status;
    private String comments;
    private String notes;
    /**
     * The item key; its equality rests on both the order number and the item number, so rows with
     * the same item number under different orders have unequal keys.
     */
    private DisassembleWorkOrderItemPK dwoItemPk;
    private Date startDate;
    private Date dueDate;
    private PartPK partPk;
    private String partFrom;
    private String partDesc;
    /**
     * Ordered quantity, kept apart from quantityShipped; both are BigDecimal and null until
     * assigned.
     */
    private BigDecimal qty;
    private BigDecimal quantityShipped;
    private String vendorId;
    private String project;
    private String originator;
    private String orderRelatedDoc;
    private String relatedDoc;
    private BigDecimal costPerUnit;
    private BigDecimal extendPrice;
    private String currency;
    private String accountNumber;
    private String companyUnitId;
    // the item's manufacturing status, priority, reference documents and received cost, which the DWO
    // item lists, DWO receiving and issuing searches and the DWO GL list show
    private String mfgStatus;
    private String priority;
    /**
     * Raw sets, like refDocTwoes below, so their elements come back as Object and need a cast.
     */
    private Set refDocOnes;
    private Set refDocTwoes;
    private BigDecimal totalReceivedCost;

    public String getStatus() {
        return status;
    }

    public String getComments() {
        return comments;
    }

    public String getNotes() {
        return notes;
    }

    public DisassembleWorkOrderItemPK getDwoItemPk() {
        return dwoItemPk;
    }

    /**
     * Returns the stored Date, which is mutable; changes made by a caller show in this row.
     */
    public Date getStartDate() {
        return startDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public String getPartDesc() {
        return partDesc;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public BigDecimal getQuantityShipped() {
        return quantityShipped;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getProject() {
        return project;
    }

    public String getOriginator() {
        return originator;
    }

    public String getOrderRelatedDoc() {
        return orderRelatedDoc;
    }

    public String getRelatedDoc() {
        return relatedDoc;
    }

    public BigDecimal getCostPerUnit() {
        return costPerUnit;
    }

    public BigDecimal getExtendPrice() {
        return extendPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public String getMfgStatus() {
        return mfgStatus;
    }

    public String getPriority() {
        return priority;
    }

    public Set getRefDocOnes() {
        return refDocOnes;
    }

    public Set getRefDocTwoes() {
        return refDocTwoes;
    }

    /**
     * BigDecimal, so compare amounts with compareTo, since equals also compares scale and treats
     * 2.0 and 2.00 as different.
     */
    public BigDecimal getTotalReceivedCost() {
        return totalReceivedCost;
    }
}
