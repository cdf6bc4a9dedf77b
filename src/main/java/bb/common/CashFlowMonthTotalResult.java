/*
 * Holds one month's cash-flow totals: the month as a string and the budget figures at the start
 * and end of the month, all exposed through getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class CashFlowMonthTotalResult implements Serializable {

    private String month;
    private BigDecimal startMonthBudget;
    private BigDecimal endMonthBudget;

    public String getMonth() {
        return month;
    }

    public BigDecimal getStartMonthBudget() {
        return startMonthBudget;
    }

    public BigDecimal getEndMonthBudget() {
        return endMonthBudget;
    }
}
