/*
 * Describes one document attached to a design control record: name, extension, description,
 * length, document date, sequence and comments, with the last change user and date. Every field is
 * read-only through getters.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class DesignControlDocumentVO extends VO implements Serializable {

    private String sequence;
    private String comments;
    private Long ii;
    private String description;
    /**
     * Primitive long, so the length reads 0 when unset, unlike the boxed Long in ii, which can be
     * null.
     */
    private long docLength;
    private String docName;
    private Date documentDate;
    private String extension;
    private String designControlNumber;
    private Date lastChangeDate;
    private String lastChangeUser;

    public String getSequence() {
        return sequence;
    }

    public String getComments() {
        return comments;
    }

    public Long getIi() {
        return ii;
    }

    public String getDescription() {
        return description;
    }

    public long getDocLength() {
        return docLength;
    }

    public String getDocName() {
        return docName;
    }

    public Date getDocumentDate() {
        return documentDate;
    }

    public String getExtension() {
        return extension;
    }

    public String getDesignControlNumber() {
        return designControlNumber;
    }

    public Date getLastChangeDate() {
        return lastChangeDate;
    }

    public String getLastChangeUser() {
        return lastChangeUser;
    }
}
