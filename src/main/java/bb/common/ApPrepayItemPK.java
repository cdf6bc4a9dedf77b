/*
 * Two-part key for an AP prepay item, made of the prepay number and the item number within it;
 * both are fixed at construction, since there are no setters and no no-arg constructor.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ApPrepayItemPK implements Serializable {

    private String apPrepayNumber;
    private String apPrepayItemNumber;

    public ApPrepayItemPK(String apPrepayNumber, String apPrepayItemNumber) {
        this.apPrepayNumber = apPrepayNumber;
        this.apPrepayItemNumber = apPrepayItemNumber;
    }

    public String getApPrepayNumber() {
        return apPrepayNumber;
    }

    public String getApPrepayItemNumber() {
        return apPrepayItemNumber;
    }

    /**
     * Both parts take part in equals and hashCode, so the key works in hash collections; a null
     * part matches only null, and a null or non-ApPrepayItemPK argument gives false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof ApPrepayItemPK) ) return false;
        ApPrepayItemPK castOther = (ApPrepayItemPK) other;
        return new EqualsBuilder()
            .append(this.apPrepayNumber, castOther.apPrepayNumber)
            .append(this.apPrepayItemNumber, castOther.apPrepayItemNumber)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(apPrepayNumber)
            .append(apPrepayItemNumber)
            .toHashCode();
    }
}
