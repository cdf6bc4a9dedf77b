/*
 * Two-part key for an AR prepay item, made of the prepay number and the item number; both are
 * fixed at construction, since there is no setter and no no-arg constructor.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ArPrepayItemPK implements Serializable {

    private String arPrepayNumber;
    private String arPrepayItemNumber;

    public ArPrepayItemPK(String arPrepayNumber, String arPrepayItemNumber) {
        this.arPrepayNumber = arPrepayNumber;
        this.arPrepayItemNumber = arPrepayItemNumber;
    }

    public String getArPrepayNumber() {
        return arPrepayNumber;
    }

    public String getArPrepayItemNumber() {
        return arPrepayItemNumber;
    }

    /**
     * Compares and hashes both parts with the Commons Lang builders, so equal keys hash alike and
     * work in sets and maps; a null part equals only null, and any other type returns false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof ArPrepayItemPK) ) return false;
        ArPrepayItemPK castOther = (ArPrepayItemPK) other;
        return new EqualsBuilder()
            .append(this.arPrepayNumber, castOther.arPrepayNumber)
            .append(this.arPrepayItemNumber, castOther.arPrepayItemNumber)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(arPrepayNumber)
            .append(arPrepayItemNumber)
            .toHashCode();
    }
}
