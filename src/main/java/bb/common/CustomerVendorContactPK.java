/*
 * Composite key of a String id and a Short item. equals and hashCode both use id then item, so two
 * keys with the same values match and hash alike, and one can stand in for another as a lookup key
 * in a map or set.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class CustomerVendorContactPK implements Serializable {

    private String id;
    private Short item;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem(Short item) {
        this.item = item;
    }

    /**
     * EqualsBuilder treats two null fields as equal, so keys with both ids null can match; null or
     * any other class fails the instanceof test and gives false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof CustomerVendorContactPK) ) return false;
        CustomerVendorContactPK castOther = (CustomerVendorContactPK) other;
        return new EqualsBuilder()
            .append(this.id, castOther.id)
            .append(this.item, castOther.item)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(id)
            .append(item)
            .toHashCode();
    }
}
