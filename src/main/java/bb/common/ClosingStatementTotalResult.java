/*
 * Holds one total line of the closing statement: month-to-date and year-to-date amounts, the
 * previous month's total and the percent change. All are BigDecimals that start null and are
 * exposed through getters, and no percent is computed here.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ClosingStatementTotalResult implements Serializable {

    private BigDecimal monthToDate;
    private BigDecimal yearToDate;
    private BigDecimal previousMonthTotal;
    private BigDecimal changePercent;

    public BigDecimal getMonthToDate() {
        return monthToDate;
    }

    public BigDecimal getYearToDate() {
        return yearToDate;
    }

    public BigDecimal getPreviousMonthTotal() {
        return previousMonthTotal;
    }

    public BigDecimal getChangePercent() {
        return changePercent;
    }
}
