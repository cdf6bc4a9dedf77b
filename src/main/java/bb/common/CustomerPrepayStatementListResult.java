/*
 * Plain serializable row of statement data: identifiers as Strings, one Date and three BigDecimal
 * amounts, each field with a matching getter and setter and no logic between them.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One AR prepayment of a customer statement, with its amount, the part applied and the part due.
 */
public class CustomerPrepayStatementListResult implements Serializable {

    private String arPrepayNumber;
    /**
     * getArpDate returns the stored Date object, so mutating it changes this row.
     */
    private Date arpDate;
    private String salesOrderNumber;
    private String customerPO;
    private String currency;
    private BigDecimal arPrepay;
    private BigDecimal arPrepayApply;
    /**
     * Nothing here ties the three amounts together; for example, arPrepay 100.00 and arPrepayApply
     * 40.00 leave arPrepayDue at whatever was set, null by default, rather than 60.00.
     */
    private BigDecimal arPrepayDue;

    public String getArPrepayNumber() {
        return arPrepayNumber;
    }

    public void setArPrepayNumber(String arPrepayNumber) {
        this.arPrepayNumber = arPrepayNumber;
    }

    public Date getArpDate() {
        return arpDate;
    }

    public void setArpDate(Date arpDate) {
        this.arpDate = arpDate;
    }

    public String getSalesOrderNumber() {
        return salesOrderNumber;
    }

    public void setSalesOrderNumber(String salesOrderNumber) {
        this.salesOrderNumber = salesOrderNumber;
    }

    public String getCustomerPO() {
        return customerPO;
    }

    public void setCustomerPO(String customerPO) {
        this.customerPO = customerPO;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getArPrepay() {
        return arPrepay;
    }

    public void setArPrepay(BigDecimal arPrepay) {
        this.arPrepay = arPrepay;
    }

    public BigDecimal getArPrepayApply() {
        return arPrepayApply;
    }

    public void setArPrepayApply(BigDecimal arPrepayApply) {
        this.arPrepayApply = arPrepayApply;
    }

    public BigDecimal getArPrepayDue() {
        return arPrepayDue;
    }

    public void setArPrepayDue(BigDecimal arPrepayDue) {
        this.arPrepayDue = arPrepayDue;
    }
}
