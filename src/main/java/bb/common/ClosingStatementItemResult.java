/*
 * Holds one account line of a closing statement: its place in the account tree (level and parent
 * account number), its number, description and type. Its figures are balance, year-to-date,
 * month-to-date, debit and credit. An addOrSubtract string is stored beside them, but this class
 * never applies it, so any summing that honours it is left to the reader. The amounts and the
 * account number have setters, while the hierarchy fields are exposed through getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ClosingStatementItemResult implements Serializable {

    private String level;
    private String upLevelAccountNumber;
    private String accountNumber;
    private BigDecimal balance;
    private BigDecimal yearToDate;
    private BigDecimal monthToDate;
    private BigDecimal debit;
    private BigDecimal credit;
    /**
     * A plain int, so it reads 0 until assigned, rather than null like the BigDecimal fields.
     */
    private int items;
    private String accountDescription;
    private String addOrSubtract;
    private String accountType;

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

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getYearToDate() {
        return yearToDate;
    }

    public void setYearToDate(BigDecimal yearToDate) {
        this.yearToDate = yearToDate;
    }

    public BigDecimal getMonthToDate() {
        return monthToDate;
    }

    public void setMonthToDate(BigDecimal monthToDate) {
        this.monthToDate = monthToDate;
    }

    public BigDecimal getDebit() {
        return debit;
    }

    public void setDebit(BigDecimal debit) {
        this.debit = debit;
    }

    public BigDecimal getCredit() {
        return credit;
    }

    public void setCredit(BigDecimal credit) {
        this.credit = credit;
    }

    public int getItems() {
        return items;
    }

    public String getAccountDescription() {
        return accountDescription;
    }

    public String getAddOrSubtract() {
        return addOrSubtract;
    }

    public void setAddOrSubtract(String addOrSubtract) {
        this.addOrSubtract = addOrSubtract;
    }

    public String getAccountType() {
        return accountType;
    }
}
