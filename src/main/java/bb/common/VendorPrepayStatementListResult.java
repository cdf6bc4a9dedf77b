/*
 * Flat bean with a getter and setter for every field and no logic, so values are returned exactly
 * as set.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One AP prepayment of a vendor statement, with its amount, the part applied and the part due.
 */
public class VendorPrepayStatementListResult implements Serializable {

    private String apPrepayNumber;
    /**
     * appDate and dateRequired each hold the caller's Date instance as passed to the setter, not a
     * copy.
     */
    private Date appDate;
    private String purchaseOrderNumber;
    private Date dateRequired;
    /**
     * Currency is a plain string beside the amounts, and the amounts themselves carry no unit.
     */
    private String currency;
    /**
     * The amount, the applied part and the due part are three separate fields, and none is
     * computed from the others here. Each must be set on its own. As BigDecimal values they should
     * be compared with compareTo, since equals treats 60.0 and 60.00 as different.
     */
    private BigDecimal apPrepay;
    private BigDecimal apPrepayApply;
    private BigDecimal apPrepayDue;

    public String getApPrepayNumber() {
        return apPrepayNumber;
    }

    public void setApPrepayNumber(String apPrepayNumber) {
        this.apPrepayNumber = apPrepayNumber;
    }

    public Date getAppDate() {
        return appDate;
    }

    public void setAppDate(Date appDate) {
        this.appDate = appDate;
    }

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public void setPurchaseOrderNumber(String purchaseOrderNumber) {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }

    public Date getDateRequired() {
        return dateRequired;
    }

    public void setDateRequired(Date dateRequired) {
        this.dateRequired = dateRequired;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getApPrepay() {
        return apPrepay;
    }

    public void setApPrepay(BigDecimal apPrepay) {
        this.apPrepay = apPrepay;
    }

    public BigDecimal getApPrepayApply() {
        return apPrepayApply;
    }

    public void setApPrepayApply(BigDecimal apPrepayApply) {
        this.apPrepayApply = apPrepayApply;
    }

    public BigDecimal getApPrepayDue() {
        return apPrepayDue;
    }

    public void setApPrepayDue(BigDecimal apPrepayDue) {
        this.apPrepayDue = apPrepayDue;
    }
}
