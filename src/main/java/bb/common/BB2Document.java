/*
 * Identifies a document by part number, version, language and document type, all fixed at
 * construction, plus comments that can change later. The constructor takes documentType last,
 * though it is declared first, so callers must pass part number, version, language and then type.
 */
package bb.common;

import java.io.Serializable;

public class BB2Document implements Serializable {

    private String documentType;
    private String partNumber;
    private String version;
    private String language;
    private String comments;

    public BB2Document(String partNumber, String version, String language, String documentType) {
        this.partNumber = partNumber;
        this.version = version;
        this.language = language;
        this.documentType = documentType;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getVersion() {
        return version;
    }

    public String getLanguage() {
        return language;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
