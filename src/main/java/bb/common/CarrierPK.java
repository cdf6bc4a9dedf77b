/*
 * Immutable two-part key for a carrier, made of an address ID and a sequence string, with value
 * equality over both parts.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class CarrierPK implements Serializable {

    private String addressId;
    private String seq;

    public CarrierPK(String addressId, String seq) {
        this.addressId = addressId;
        this.seq = seq;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getSeq() {
        return seq;
    }

    /**
     * Equal only to another CarrierPK whose addressId and seq are equal. EqualsBuilder treats two
     * nulls as equal, and a null argument fails the instanceof check and returns false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof CarrierPK) ) return false;
        CarrierPK castOther = (CarrierPK) other;
        return new EqualsBuilder()
            .append(this.addressId, castOther.addressId)
            .append(this.seq, castOther.seq)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(addressId)
            .append(seq)
            .toHashCode();
    }
}
