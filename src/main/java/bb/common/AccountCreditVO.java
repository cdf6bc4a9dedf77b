/*
 * Carries one credit-side posting as a mutable bean: BigDecimal amounts, the account number and
 * company unit as Strings, a composite key of type AccountCreditDebitPK and a free-form property
 * map. The class computes nothing. Each accessor reads or writes its own field, and several fields
 * have only a getter in this class. The serialized form follows the field list, so adding,
 * removing or retyping fields affects whether previously serialized instances can still be read.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AccountCreditVO extends VO implements Serializable {

    /**
     * Held separately from credit and originalCredit. No code here combines the three, so any
     * conversion between them is done by callers.
     */
    private BigDecimal exchange;
    private AccountCreditDebitPK pk;
    private Date transactionDate;
    private String transactionType;
    private String addressId;
    private String accountNumber;
    private BigDecimal credit;
    private String currency;
    private BigDecimal originalCredit;
    private String description;
    private String companyUnitId;
    private AccountsChartVO accountsChart;
    /**
     * Primitive, so a new instance reports false until something assigns it. The getter uses the
     * get prefix, which bean introspection also accepts for a boolean.
     */
    private boolean alarmValue;
    private String cause;
    /**
     * Created eagerly so getClientProperties returns a non-null map on a new instance. The getter
     * hands out this same raw HashMap, so callers that put entries into it change this object's
     * state.
     */
    private Map clientProperties = new HashMap();

    public BigDecimal getExchange() {
        return exchange;
    }

    public void setExchange(BigDecimal exchange) {
        this.exchange = exchange;
    }

    public AccountCreditDebitPK getPk() {
        return pk;
    }

    public void setPk(AccountCreditDebitPK pk) {
        this.pk = pk;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public BigDecimal getCredit() {
        return credit;
    }

    public void setCredit(BigDecimal credit) {
        this.credit = credit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getOriginalCredit() {
        return originalCredit;
    }

    public void setOriginalCredit(BigDecimal originalCredit) {
        this.originalCredit = originalCredit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public void setCompanyUnitId(String companyUnitId) {
        this.companyUnitId = companyUnitId;
    }

    public AccountsChartVO getAccountsChart() {
        return accountsChart;
    }

    public boolean getAlarmValue() {
        return alarmValue;
    }

    public String getCause() {
        return cause;
    }

    public Map getClientProperties() {
        return clientProperties;
    }
}
