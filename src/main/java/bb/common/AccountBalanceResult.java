/*
 * Holds one read-only account balance row: begin, movement and end figures on the debit and on the
 * credit side, a single begin balance and balance, and the account's number, parent account,
 * level, type, debit-or-credit side and description. Only the description can be changed after
 * creation.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountBalanceResult implements Serializable {

    /**
     * The debit and credit figures are separate fields; no end balance here is computed from a
     * begin balance and an amount.
     */
    private BigDecimal debitBeginPeriodBalance;
    private BigDecimal debitAmount;
    private BigDecimal debitEndPeriodBalance;
    private BigDecimal creditBeginPeriodBalance;
    private BigDecimal creditAmount;
    private BigDecimal creditEndPeriodBalance;
    private String accountNumber;
    private String upLevelAccount;
    private String description;
    private String level;
    private String accountType;
    private String debitOrCredit;
    private BigDecimal beginPeriodBalance;
    private BigDecimal balance;

    public BigDecimal getDebitBeginPeriodBalance() {
        return debitBeginPeriodBalance;
    }

    public BigDecimal getDebitAmount() {
        return debitAmount;
    }

    public BigDecimal getDebitEndPeriodBalance() {
        return debitEndPeriodBalance;
    }

    public BigDecimal getCreditBeginPeriodBalance() {
        return creditBeginPeriodBalance;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public BigDecimal getCreditEndPeriodBalance() {
        return creditEndPeriodBalance;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getUpLevelAccount() {
        return upLevelAccount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLevel() {
        return level;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getDebitOrCredit() {
        return debitOrCredit;
    }

    public BigDecimal getBeginPeriodBalance() {
        return beginPeriodBalance;
    }

    public BigDecimal getBalance() {
        return balance;
    }
}
