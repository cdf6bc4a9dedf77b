/*
 * Composite key for an asset's amortization expense account line: the asset number plus an item
 * string, both fixed by the constructor. equals and hashCode are built from both fields with
 * Commons Lang builders, so keys with equal strings find the same entry in a hash-based set or
 * map.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AssetAmortizationExpenseAccountPK implements Serializable {

    private String assetNumber;
    private String item;

    public AssetAmortizationExpenseAccountPK(String assetNumber, String item) {
        this.assetNumber = assetNumber;
        this.item = item;
    }

    public String getAssetNumber() {
        return assetNumber;
    }

    public String getItem() {
        return item;
    }

    public boolean equals(Object other) {
        // instanceof is false for null, so comparing with null or any other type returns false.
        if ( !(other instanceof AssetAmortizationExpenseAccountPK) ) return false;
        AssetAmortizationExpenseAccountPK castOther = (AssetAmortizationExpenseAccountPK) other;
        return new EqualsBuilder()
            .append(this.assetNumber, castOther.assetNumber)
            .append(this.item, castOther.item)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(assetNumber)
            .append(item)
            .toHashCode();
    }
}
