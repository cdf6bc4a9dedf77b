/*
 * Composite key of an AP item: the item number plus the AP number. equals and hashCode both use
 * these two strings through Commons Lang builders, so keys whose fields are equal, or both null,
 * match and hash alike.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AccountsPayableItemPK implements Serializable {

    private String apItemNumber;
    private String apNumber;

    public String getApItemNumber() {
        return apItemNumber;
    }

    public String getApNumber() {
        return apNumber;
    }

    /**
     * Returns false for null or any other type; otherwise compares the two fields one by one.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof AccountsPayableItemPK) ) return false;
        AccountsPayableItemPK castOther = (AccountsPayableItemPK) other;
        return new EqualsBuilder()
            .append(this.apItemNumber, castOther.apItemNumber)
            .append(this.apNumber, castOther.apNumber)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(apItemNumber)
            .append(apNumber)
            .toHashCode();
    }
}
