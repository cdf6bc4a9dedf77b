/*
 * Composite key of an asset number and a Short field ii, used as the pk of CustomAssetRecordVO.
 * Equals and hashCode use both fields, so two records that share an asset number are told apart
 * only by ii.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class CustomAssetRecordPK implements Serializable {

    private String assetNumber;
    private Short ii;

    public String getAssetNumber() {
        return assetNumber;
    }

    public void setAssetNumber(String assetNumber) {
        this.assetNumber = assetNumber;
    }

    public Short getIi() {
        return ii;
    }

    public void setIi(Short ii) {
        this.ii = ii;
    }

    /**
     * The Short values are compared with equals, so two separate Short objects holding 1 match. A
     * null ii matches only a null ii.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof CustomAssetRecordPK) ) return false;
        CustomAssetRecordPK castOther = (CustomAssetRecordPK) other;
        return new EqualsBuilder()
            .append(this.assetNumber, castOther.assetNumber)
            .append(this.ii, castOther.ii)
            .isEquals();
    }

    /**
     * With both fields null this gives 17*37*37 = 23273. If fields are ever added, keep the
     * appends here in step with the fields equals compares.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(assetNumber)
            .append(ii)
            .toHashCode();
    }
}
