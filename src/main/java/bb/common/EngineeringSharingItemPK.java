/*
 * A composite key of partNumber, partType and companyId. equals and hashCode both build on those
 * three fields with Commons Lang builders, so keys agree in hash sets and maps whenever all three
 * match.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class EngineeringSharingItemPK implements Serializable {

    private String partNumber;
    private String partType;
    private String companyId;

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public boolean equals(Object other) {
        if ( !(other instanceof EngineeringSharingItemPK) ) return false;
        EngineeringSharingItemPK castOther = (EngineeringSharingItemPK) other;
        return new EqualsBuilder()
            .append(this.partNumber, castOther.partNumber)
            .append(this.partType, castOther.partType)
            .append(this.companyId, castOther.companyId)
            .isEquals();
    }

    /**
     * With the default seeds 17 and 37, a key whose three fields are all null hashes to
     * 17×37×37×37 = 861101, and two such keys also compare equal.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(partNumber)
            .append(partType)
            .append(companyId)
            .toHashCode();
    }
}
