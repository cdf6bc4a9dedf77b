/*
 * Serializable result row carrying a balance, a year balance and an ii value, each read through a
 * getter; both amounts are BigDecimal.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountsChartCategoryListResult implements Serializable {

    private BigDecimal balance;
    private BigDecimal yearBalance;
    private Long ii;

    public BigDecimal getBalance() {
        return balance;
    }

    public BigDecimal getYearBalance() {
        return yearBalance;
    }

    public Long getIi() {
        return ii;
    }
}
