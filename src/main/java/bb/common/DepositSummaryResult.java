/*
 * Summarises one deposit line: the customer and customer name, company unit and account, a check
 * number, the payment method, a memo and two amounts. Only checkNumber, amount and actualAmount
 * have setters, so those are the fields a caller can change once the row is filled.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class DepositSummaryResult implements Serializable {

    private String customerId;
    private String companyUnitId;
    private String accountNumber;
    private String checkNumber;
    /**
     * amount and actualAmount are stored independently; nothing here keeps them in step or
     * computes one from the other.
     */
    private BigDecimal amount;
    private BigDecimal actualAmount;
    private String pmtMethod;
    private String customerName;
    private String memo;

    public String getCustomerId() {
        return customerId;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(BigDecimal actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getPmtMethod() {
        return pmtMethod;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMemo() {
        return memo;
    }
}
