package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * A part as the inventory views know it: its key (number and type) and where it comes from, such
 * as "INVENTORY" or "TOOL ROOM". All three take part in equals and hashCode.
 */
public class BB2Part implements Serializable {

    private String partNumber;

    private String partType;

    private String partFrom;

    public BB2Part(String partNumber, String partType, String partFrom) {
        this.partNumber = partNumber;
        this.partType = partType;
        this.partFrom = partFrom;
    }

    public BB2Part(PartPK partPk, String partFrom) {
        this(partPk == null ? null : partPk.getPartNumber(), partPk == null ? null : partPk.getPartType(), partFrom);
    }

    public void setPartFrom(String partFrom) {
        this.partFrom = partFrom;
    }

    /**
     * Takes the number and type from the key.
     */
    public void setPartPk(PartPK partPk) {
        this.partNumber = partPk == null ? null : partPk.getPartNumber();
        this.partType = partPk == null ? null : partPk.getPartType();
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public String getPartFrom() {
        return partFrom;
    }

    /**
     * A new key of the part's number and type.
     */
    public PartPK getPartPk() {
        return new PartPK(partNumber, partType);
    }

    public String toString() {
        return partNumber + " " + partType + " " + partFrom;
    }

    public boolean equals(Object other) {
        if ( !(other instanceof BB2Part) ) return false;
        BB2Part castOther = (BB2Part) other;
        return new EqualsBuilder()
            .append(this.partNumber, castOther.partNumber)
            .append(this.partType, castOther.partType)
            .append(this.partFrom, castOther.partFrom)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(partNumber)
            .append(partType)
            .append(partFrom)
            .toHashCode();
    }
}
