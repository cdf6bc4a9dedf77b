/*
 * Holds one read-only AP prepayment row: its key, the vendor and purchase order, the prepay
 * amount, what is still due on it, its pay date and its currency.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class APPrepayInfoResult implements Serializable {

    /**
     * appiPrepayDue and appiPrepay are separate amounts; this class does not subtract one from the
     * other.
     */
    private BigDecimal appiPrepayDue;
    private ApPrepayItemPK pk;
    private String vendorId;
    private String purchaseOrderNumber;
    private BigDecimal appiPrepay;
    private Date payDate;
    private String currency;

    public BigDecimal getAppiPrepayDue() {
        return appiPrepayDue;
    }

    public ApPrepayItemPK getPk() {
        return pk;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public BigDecimal getAppiPrepay() {
        return appiPrepay;
    }

    public Date getPayDate() {
        return payDate;
    }

    public String getCurrency() {
        return currency;
    }
}
