/*
 * Immutable key that joins a company unit ID and an account number, compared by value on both.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class CompanyUnitAccountPK implements Serializable {

    private String accountNumber;
    private String companyUnitId;

    /**
     * Takes companyUnitId first and accountNumber second. Swapping the arguments builds a
     * different key that will not match the intended one.
     */
    public CompanyUnitAccountPK(String companyUnitId, String accountNumber) {
        this.companyUnitId = companyUnitId;
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Matches only another CompanyUnitAccountPK with an equal account number and unit ID. A null
     * argument fails the instanceof check and returns false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof CompanyUnitAccountPK) ) return false;
        CompanyUnitAccountPK castOther = (CompanyUnitAccountPK) other;
        return new EqualsBuilder()
            .append(this.accountNumber, castOther.accountNumber)
            .append(this.companyUnitId, castOther.companyUnitId)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(accountNumber)
            .append(companyUnitId)
            .toHashCode();
    }
}
