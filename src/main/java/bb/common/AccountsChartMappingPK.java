/*
 * Composite key of three strings: sub account number, server account number and sub-company id.
 * equals and hashCode both use all three fields through Commons Lang builders, so two keys match
 * only when every field matches, with null equal to null, and equal keys hash alike, as hash-based
 * collections require.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AccountsChartMappingPK implements Serializable {

    private String subAccountNumber;
    private String serverAccountNumber;
    private String subcompanyId;

    public String getSubAccountNumber() {
        return subAccountNumber;
    }

    public void setSubAccountNumber(String subAccountNumber) {
        this.subAccountNumber = subAccountNumber;
    }

    public String getServerAccountNumber() {
        return serverAccountNumber;
    }

    public void setServerAccountNumber(String serverAccountNumber) {
        this.serverAccountNumber = serverAccountNumber;
    }

    public void setSubcompanyId(String subcompanyId) {
        this.subcompanyId = subcompanyId;
    }

    /**
     * Returns false for null, because instanceof is false for null, and for any object that is not
     * this key type.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof AccountsChartMappingPK) ) return false;
        AccountsChartMappingPK castOther = (AccountsChartMappingPK) other;
        return new EqualsBuilder()
            .append(this.subAccountNumber, castOther.subAccountNumber)
            .append(this.serverAccountNumber, castOther.serverAccountNumber)
            .append(this.subcompanyId, castOther.subcompanyId)
            .isEquals();
    }

    /**
     * Must list the same fields as equals; a key changed through a setter while held in a hash set
     * or map gets a new hash and can no longer be found.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(subAccountNumber)
            .append(serverAccountNumber)
            .append(subcompanyId)
            .toHashCode();
    }
}
