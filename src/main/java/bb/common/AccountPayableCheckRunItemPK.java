/*
 * Key for a check-run item made of the apNumber String alone. equals and hashCode both use only
 * that field, so two keys with the same apNumber, or with both null, are equal and hash alike.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AccountPayableCheckRunItemPK implements Serializable {

    private String apNumber;

    public String getApNumber() {
        return apNumber;
    }

    public boolean equals(Object other) {
        if ( !(other instanceof AccountPayableCheckRunItemPK) ) return false;
        AccountPayableCheckRunItemPK castOther = (AccountPayableCheckRunItemPK) other;
        return new EqualsBuilder()
            .append(this.apNumber, castOther.apNumber)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(apNumber)
            .toHashCode();
    }
}
