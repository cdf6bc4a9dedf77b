/*
 * Composite key of an asset's depreciation record: the asset number plus a month string, fixed at
 * construction. equals and hashCode compare both fields through Commons Lang builders, which also
 * accept null fields. Keys built from equal strings therefore find the same entry in a HashMap or
 * HashSet.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AssetDepreciatePK implements Serializable {

    private String assetNumber;
    private String month;

    public AssetDepreciatePK(String assetNumber, String month) {
        this.assetNumber = assetNumber;
        this.month = month;
    }

    public String getAssetNumber() {
        return assetNumber;
    }

    public String getMonth() {
        return month;
    }

    public boolean equals(Object other) {
        if ( !(other instanceof AssetDepreciatePK) ) return false;
        AssetDepreciatePK castOther = (AssetDepreciatePK) other;
        return new EqualsBuilder()
            .append(this.assetNumber, castOther.assetNumber)
            .append(this.month, castOther.month)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(assetNumber)
            .append(month)
            .toHashCode();
    }
}
