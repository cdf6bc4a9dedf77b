/*
 * Holds one row of an account balance list: company unit, account number, address id, description
 * and name, and the begin balance, debit, credit and end balance. Every field has a getter and a
 * setter, and a new row starts with all fields null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountBalanceListResult implements Serializable {

    private String companyUnitId;
    private String accountNumber;
    private String addressId;
    private String description;
    private String name;
    /**
     * The four amounts are set independently, and endBalance is not worked out from the others
     * here. With begin 100, debit 30 and credit 10, endBalance stays null until a caller sets it.
     */
    private BigDecimal beginBalance;
    private BigDecimal debit;
    private BigDecimal credit;
    private BigDecimal endBalance;

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setCompanyUnitId(String companyUnitId) {
        this.companyUnitId = companyUnitId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getBeginBalance() {
        return beginBalance;
    }

    public void setBeginBalance(BigDecimal beginBalance) {
        this.beginBalance = beginBalance;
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

    public BigDecimal getEndBalance() {
        return endBalance;
    }

    public void setEndBalance(BigDecimal endBalance) {
        this.endBalance = endBalance;
    }
}
