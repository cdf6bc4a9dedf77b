/*
 * Composite key of a language and an id, so the same id can have one entry for each language
 * value. equals and hashCode both use language then id, so keys built from the same two strings
 * match and hash alike.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class CustomerVendorDescriptionPK implements Serializable {

    private String language;
    private String id;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * EqualsBuilder counts two nulls as equal, so a key with null language still matches another
     * with null language and the same id; null or a foreign class gives false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof CustomerVendorDescriptionPK) ) return false;
        CustomerVendorDescriptionPK castOther = (CustomerVendorDescriptionPK) other;
        return new EqualsBuilder()
            .append(this.language, castOther.language)
            .append(this.id, castOther.id)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(language)
            .append(id)
            .toHashCode();
    }
}
