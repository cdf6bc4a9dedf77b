/*
 * Carries account balances keyed by company unit account: debit and credit balance maps, two
 * org-prefixed maps of the same shape, a GL summary and a month-year string. Callers fill it
 * through setters, and it offers no getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class AccountBalanceAgent implements Serializable {

    /**
     * Maps are kept as passed, not copied. An account missing from a map simply has no entry, and
     * key matching follows CompanyUnitAccountPK's equality.
     */
    private Map<CompanyUnitAccountPK,BigDecimal> debitAccountBalance;
    private Map<CompanyUnitAccountPK,BigDecimal> creditAccountBalance;
    private Map<CompanyUnitAccountPK,BigDecimal> orgDebitAccountBalance;
    private Map<CompanyUnitAccountPK,BigDecimal> orgCreditAccountBalance;
    private String glSummary;
    private String monthYear;

    public void setDebitAccountBalance(Map<CompanyUnitAccountPK,BigDecimal> debitAccountBalance) {
        this.debitAccountBalance = debitAccountBalance;
    }

    public void setCreditAccountBalance(Map<CompanyUnitAccountPK,BigDecimal> creditAccountBalance) {
        this.creditAccountBalance = creditAccountBalance;
    }

    public void setOrgDebitAccountBalance(Map<CompanyUnitAccountPK,BigDecimal> orgDebitAccountBalance) {
        this.orgDebitAccountBalance = orgDebitAccountBalance;
    }

    public void setOrgCreditAccountBalance(Map<CompanyUnitAccountPK,BigDecimal> orgCreditAccountBalance) {
        this.orgCreditAccountBalance = orgCreditAccountBalance;
    }

    public void setGlSummary(String glSummary) {
        this.glSummary = glSummary;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }
}
