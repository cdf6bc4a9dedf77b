/*
 * Carries summary totals for a check run: vendor total, payables total, amount paid, amount due
 * and amount to be paid. All are BigDecimals exposed through getters, and no total is computed
 * from the others here.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class CheckRunItemTotalResult implements Serializable {

    private BigDecimal vendorTotal;
    private BigDecimal apTotal;
    private BigDecimal totalPaid;
    private BigDecimal totalDue;
    private BigDecimal totalToBePaid;

    public BigDecimal getVendorTotal() {
        return vendorTotal;
    }

    public BigDecimal getApTotal() {
        return apTotal;
    }

    public BigDecimal getTotalPaid() {
        return totalPaid;
    }

    public BigDecimal getTotalDue() {
        return totalDue;
    }

    public BigDecimal getTotalToBePaid() {
        return totalToBePaid;
    }
}
