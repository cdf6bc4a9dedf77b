/*
 * Carries six BigDecimal figures for a balance: a starting amount, a month total and an ending
 * amount, each split into a debit side and a credit side. The class has getters only and nothing
 * in it assigns the fields, so each value is null unless it is filled in by means outside these
 * methods.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class CurrentBalanceResult implements Serializable {

    private BigDecimal debitStartingBalance;
    private BigDecimal creditStartingBalance;
    private BigDecimal debitMonthTotal;
    private BigDecimal creditMonthTotal;
    /**
     * The debit and credit sides are kept apart rather than netted, so a caller that wants one net
     * figure must subtract one side from the other itself.
     */
    private BigDecimal debitEndingBalance;
    private BigDecimal creditEndingBalance;

    public BigDecimal getDebitStartingBalance() {
        return debitStartingBalance;
    }

    public BigDecimal getCreditStartingBalance() {
        return creditStartingBalance;
    }

    public BigDecimal getDebitMonthTotal() {
        return debitMonthTotal;
    }

    public BigDecimal getCreditMonthTotal() {
        return creditMonthTotal;
    }

    public BigDecimal getDebitEndingBalance() {
        return debitEndingBalance;
    }

    public BigDecimal getCreditEndingBalance() {
        return creditEndingBalance;
    }
}
