/*
 * Composite key for a part document, built from part number, document type, language and version.
 * Equality and hash code both use all four fields through the Commons Lang builders. Two keys
 * therefore match only when every field matches, and equal keys hash alike. This lets the key be
 * used in a map or set.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AllPartDocumentsPK implements Serializable {

    private String documentType;
    private String docVersion;
    private String language;
    private String partNumber;

    /**
     * Leaves all four fields null, to be filled by the setters.
     */
    public AllPartDocumentsPK() {
    }

    /**
     * Arguments come in the order part number, type, language, version, which differs from the
     * field order; swapping two of these Strings still compiles but gives a different key.
     */
    public AllPartDocumentsPK(String partNumber, String documentType, String language, String docVersion) {
        this.partNumber = partNumber;
        this.documentType = documentType;
        this.language = language;
        this.docVersion = docVersion;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocVersion() {
        return docVersion;
    }

    public void setDocVersion(String docVersion) {
        this.docVersion = docVersion;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    /**
     * Null fields count as equal to null, and a null or foreign-type argument fails instanceof and
     * returns false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof AllPartDocumentsPK) ) return false;
        AllPartDocumentsPK castOther = (AllPartDocumentsPK) other;
        return new EqualsBuilder()
            .append(this.documentType, castOther.documentType)
            .append(this.docVersion, castOther.docVersion)
            .append(this.language, castOther.language)
            .append(this.partNumber, castOther.partNumber)
            .isEquals();
    }

    /**
     * Uses the same four fields as equals, so changing a field after the key is stored in a hash
     * set or map leaves it in the wrong bucket and unfindable.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(documentType)
            .append(docVersion)
            .append(language)
            .append(partNumber)
            .toHashCode();
    }
}
