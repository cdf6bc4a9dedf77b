/*
 * Holds one read-only row of AP audit figures: the AP's amounts, its status, an alarm flag and
 * whether it is paid by the vendor invoice total. There are no setters or constructor, so fields
 * get values only through deserialization or reflection; a new instance holds false and null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class APAuditListResult implements Serializable {

    private boolean alarmValue;
    private String status;
    /**
     * totalE and totalI are kept apart from apTotal and vendorTotal. Nothing in this class relates
     * them or checks that any of these sums agree.
     */
    private BigDecimal totalE;
    private BigDecimal totalI;
    private boolean paybyVendorInvoiceTotal;
    private BigDecimal apTotal;
    private BigDecimal vendorTotal;
    private BigDecimal apNet;
    private BigDecimal calcNet;
    private BigDecimal apFreight;
    private BigDecimal apTax;
    /**
     * exchange is held as given; no amount in this class is converted by it.
     */
    private BigDecimal exchange;
    private BigDecimal apPaid;
    private BigDecimal apDue;

    public boolean getAlarmValue() {
        return alarmValue;
    }

    public String getStatus() {
        return status;
    }

    public BigDecimal getTotalE() {
        return totalE;
    }

    public BigDecimal getTotalI() {
        return totalI;
    }

    public boolean isPaybyVendorInvoiceTotal() {
        return paybyVendorInvoiceTotal;
    }

    public BigDecimal getApTotal() {
        return apTotal;
    }

    public BigDecimal getVendorTotal() {
        return vendorTotal;
    }

    public BigDecimal getApNet() {
        return apNet;
    }

    public BigDecimal getCalcNet() {
        return calcNet;
    }

    public BigDecimal getApFreight() {
        return apFreight;
    }

    public BigDecimal getApTax() {
        return apTax;
    }

    public BigDecimal getExchange() {
        return exchange;
    }

    public BigDecimal getApPaid() {
        return apPaid;
    }

    public BigDecimal getApDue() {
        return apDue;
    }
}
