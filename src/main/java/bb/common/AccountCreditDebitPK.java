/*
 * Two-part key of an account credit or debit entry: a transaction number and an item number, both
 * settable and compared together.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AccountCreditDebitPK implements Serializable {

    private String transactionNumber;
    private Integer itemNumber;

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public Integer getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(Integer itemNumber) {
        this.itemNumber = itemNumber;
    }

    /**
     * Keys match only when both parts match. (T1, 1) equals (T1, 1) but not (T1, 2), and a null in
     * the same place on both sides counts as equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof AccountCreditDebitPK) ) return false;
        AccountCreditDebitPK castOther = (AccountCreditDebitPK) other;
        return new EqualsBuilder()
            .append(this.transactionNumber, castOther.transactionNumber)
            .append(this.itemNumber, castOther.itemNumber)
            .isEquals();
    }

    /**
     * Changing either part while the key sits in a hash-based collection changes this value, and
     * the entry can then no longer be found.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(transactionNumber)
            .append(itemNumber)
            .toHashCode();
    }
}
