/*
 * Carries one debit-side posting with the same shape as the credit bean: BigDecimal amounts,
 * String account, currency and company unit, an AccountCreditDebitPK key and a property map. Every
 * accessor reads or writes its own field directly, with no validation or arithmetic.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AccountDebitVO extends VO implements Serializable {

    private BigDecimal exchange;
    private AccountCreditDebitPK pk;
    private Date transactionDate;
    private String transactionType;
    private String addressId;
    private String accountNumber;
    /**
     * Stored independently of originalDebit and exchange. Setting one leaves the others unchanged,
     * so keeping them consistent is up to the caller.
     */
    private BigDecimal debit;
    private String currency;
    private BigDecimal originalDebit;
    private String description;
    private String companyUnitId;
    private AccountsChartVO accountsChart;
    /**
     * Initialised to an empty HashMap so the getter yields a non-null map on a new instance. The
     * map itself is returned, not a copy, so entries added through it persist on this object.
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

    /**
     * The Date is returned by reference, so mutating it through the getter alters this object's
     * value.
     */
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

    public BigDecimal getDebit() {
        return debit;
    }

    public void setDebit(BigDecimal debit) {
        this.debit = debit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getOriginalDebit() {
        return originalDebit;
    }

    public void setOriginalDebit(BigDecimal originalDebit) {
        this.originalDebit = originalDebit;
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

    public Map getClientProperties() {
        return clientProperties;
    }
}
