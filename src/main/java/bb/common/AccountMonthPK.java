/*
 * Composite key of account number, company unit and month, all Strings. Equality and hashing are
 * both built from the same three fields through commons-lang builders, so equal keys hash alike.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AccountMonthPK implements Serializable {

    private String accountNumber;
    private String companyUnitId;
    private String month;

    /**
     * Leaves all three parts null; equals still works then, since EqualsBuilder treats two nulls
     * as equal.
     */
    public AccountMonthPK() {
    }

    public AccountMonthPK(String accountNumber, String companyUnitId, String month) {
        this.accountNumber = accountNumber;
        this.companyUnitId = companyUnitId;
        this.month = month;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public void setCompanyUnitId(String companyUnitId) {
        this.companyUnitId = companyUnitId;
    }

    public String getMonth() {
        return month;
    }

    /**
     * Changing any part alters hashCode, so a key must not be modified while it sits in a hashed
     * collection, or it can no longer be found there.
     */
    public void setMonth(String month) {
        this.month = month;
    }

    public boolean equals(Object other) {
        // instanceof rejects null and unrelated types. Matching is exact text, so a month of '1'
        // and one of '01' make different keys.
        if ( !(other instanceof AccountMonthPK) ) return false;
        AccountMonthPK castOther = (AccountMonthPK) other;
        return new EqualsBuilder()
            .append(this.accountNumber, castOther.accountNumber)
            .append(this.companyUnitId, castOther.companyUnitId)
            .append(this.month, castOther.month)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(accountNumber)
            .append(companyUnitId)
            .append(month)
            .toHashCode();
    }
}
