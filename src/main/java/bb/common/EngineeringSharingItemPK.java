package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class EngineeringSharingItemPK implements Serializable {

    private String partNumber;
    private String partType;

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public boolean equals(Object other) {
        if ( !(other instanceof EngineeringSharingItemPK) ) return false;
        EngineeringSharingItemPK castOther = (EngineeringSharingItemPK) other;
        return new EqualsBuilder()
            .append(this.partNumber, castOther.partNumber)
            .append(this.partType, castOther.partType)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(partNumber)
            .append(partType)
            .toHashCode();
    }
}
