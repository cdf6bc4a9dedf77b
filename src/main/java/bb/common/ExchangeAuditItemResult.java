/*
 * A serializable row holding account identity fields, a currency and five BigDecimal amounts. The
 * three fields above the column comment have getters only, while accountType through variance each
 * have a getter and a setter that store values untouched. No amount is computed here: balance,
 * exchange, orgBalance, bookBalance and variance are whatever a caller sets.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ExchangeAuditItemResult implements Serializable {

    private String upLevelAccountNumber;
    private String accountNumber;
    private String address;
    // the columns of ExchangeAuditResultTable
    private String accountType;
    private String creditOrDebit;
    private String currency;
    private String accountDescription;
    /**
     * The amounts are BigDecimal, whose equals counts scale, so 1.0 and 1.00 are not equal even
     * though compareTo returns 0 for them; compare amounts with compareTo.
     */
    private BigDecimal balance;
    private BigDecimal exchange;
    private BigDecimal orgBalance;
    private BigDecimal bookBalance;
    /**
     * variance is stored, not derived: setting balance or bookBalance leaves it unchanged until
     * setVariance is called.
     */
    private BigDecimal variance;

    public String getUpLevelAccountNumber() {
        return upLevelAccountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getCreditOrDebit() {
        return creditOrDebit;
    }

    public void setCreditOrDebit(String creditOrDebit) {
        this.creditOrDebit = creditOrDebit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAccountDescription() {
        return accountDescription;
    }

    public void setAccountDescription(String accountDescription) {
        this.accountDescription = accountDescription;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getExchange() {
        return exchange;
    }

    public void setExchange(BigDecimal exchange) {
        this.exchange = exchange;
    }

    public BigDecimal getOrgBalance() {
        return orgBalance;
    }

    public void setOrgBalance(BigDecimal orgBalance) {
        this.orgBalance = orgBalance;
    }

    public BigDecimal getBookBalance() {
        return bookBalance;
    }

    public void setBookBalance(BigDecimal bookBalance) {
        this.bookBalance = bookBalance;
    }

    public BigDecimal getVariance() {
        return variance;
    }

    public void setVariance(BigDecimal variance) {
        this.variance = variance;
    }
}
