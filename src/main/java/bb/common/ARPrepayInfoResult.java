/*
 * Holds one read-only AR prepayment row: its key, customer, sales order, the prepay amount, what
 * is still due on it, its pay date and its currency.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ARPrepayInfoResult implements Serializable {

    /**
     * arpiPrepayDue and arpiPrepay are separate amounts; nothing here derives one from the other.
     */
    private BigDecimal arpiPrepayDue;
    private ArPrepayItemPK pk;
    private Date payDate;
    private String customerId;
    private String salesOrderNumber;
    private BigDecimal arpiPrepay;
    private String currency;

    public BigDecimal getArpiPrepayDue() {
        return arpiPrepayDue;
    }

    public ArPrepayItemPK getPk() {
        return pk;
    }

    public Date getPayDate() {
        return payDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getSalesOrderNumber() {
        return salesOrderNumber;
    }

    public BigDecimal getArpiPrepay() {
        return arpiPrepay;
    }

    public String getCurrency() {
        return currency;
    }
}
