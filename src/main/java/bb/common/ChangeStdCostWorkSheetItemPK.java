/*
 * Composite key for one line of a standard-cost change worksheet. It combines the Long ii with a
 * part number and a part type, and it is compared by value.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ChangeStdCostWorkSheetItemPK implements Serializable {

    private Long ii;
    private String partNumber;
    private String partType;

    /**
     * The key is mutable, so set all three parts before putting it in a HashMap or HashSet.
     * hashCode reads all three, and changing one later alters the hash.
     */
    public void setIi(Long ii) {
        this.ii = ii;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    /**
     * All three parts must match. EqualsBuilder treats nulls on both sides as equal, and a null
     * argument or an object of another type returns false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof ChangeStdCostWorkSheetItemPK) ) return false;
        ChangeStdCostWorkSheetItemPK castOther = (ChangeStdCostWorkSheetItemPK) other;
        return new EqualsBuilder()
            .append(this.ii, castOther.ii)
            .append(this.partNumber, castOther.partNumber)
            .append(this.partType, castOther.partType)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(ii)
            .append(partNumber)
            .append(partType)
            .toHashCode();
    }
}
