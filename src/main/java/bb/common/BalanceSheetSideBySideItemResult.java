/*
 * One item of the kind BalanceSheetSideBySideResult uses for its totals: level, account and parent
 * account numbers, description, item count, balance and percentage; only the account number has a
 * setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BalanceSheetSideBySideItemResult implements Serializable {

    private String level;
    private String upLevelAccountNumber;
    private String accountNumber;
    /**
     * items is a primitive int, so it reads 0 when unset, while balance and percentage read null.
     */
    private int items;
    private String accountDescription;
    private BigDecimal balance;
    private BigDecimal percentage;

    public String getLevel() {
        return level;
    }

    public String getUpLevelAccountNumber() {
        return upLevelAccountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public int getItems() {
        return items;
    }

    public String getAccountDescription() {
        return accountDescription;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }
}
