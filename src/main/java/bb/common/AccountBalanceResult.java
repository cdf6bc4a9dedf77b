package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountBalanceResult implements Serializable {

    private BigDecimal debitBeginPeriodBalance;
    private BigDecimal debitAmount;
    private BigDecimal debitEndPeriodBalance;
    private BigDecimal creditBeginPeriodBalance;
    private BigDecimal creditAmount;
    private BigDecimal creditEndPeriodBalance;
    private String accountNumber;
    private String upLevelAccount;
    private String description;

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

    public void setDescription(String description) {
        this.description = description;
    }
}
