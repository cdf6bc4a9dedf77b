/*
 * Key of an AR payment run item made of the AR number alone. equals and hashCode both use only
 * that field, so the key behaves consistently in hash-based collections.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ARPaymentRunItemPK implements Serializable {

    private String arNumber;

    public String getArNumber() {
        return arNumber;
    }

    /**
     * Two keys whose arNumber is null on both sides count as equal; null or another type gives
     * false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof ARPaymentRunItemPK) ) return false;
        ARPaymentRunItemPK castOther = (ARPaymentRunItemPK) other;
        return new EqualsBuilder()
            .append(this.arNumber, castOther.arNumber)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(arNumber)
            .toHashCode();
    }
}
