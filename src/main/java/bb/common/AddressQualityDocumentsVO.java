/*
 * Read-only view of one quality document attached to an address, covering the document's identity,
 * size, category, upload and expiry dates and its last change; it extends VO and has getters only,
 * so nothing in this class assigns the fields.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class AddressQualityDocumentsVO extends VO implements Serializable {

    private String docType;
    /**
     * Kept as the wrapper Long, so it reads null when unset rather than 0.
     */
    private Long ii;
    private String documentDescription;
    /**
     * Length is also a Long, so callers must check for null before unboxing it.
     */
    private Long documentLength;
    private String docName;
    private Date uploadDate;
    private String documentExtension;
    private String addressId;
    private String category;
    private Date expireDate;
    private String lastChangeUser;
    private Date lastChangeDate;

    public String getDocType() {
        return docType;
    }

    public Long getIi() {
        return ii;
    }

    public String getDocumentDescription() {
        return documentDescription;
    }

    public Long getDocumentLength() {
        return documentLength;
    }

    public String getDocName() {
        return docName;
    }

    public Date getUploadDate() {
        return uploadDate;
    }

    public String getDocumentExtension() {
        return documentExtension;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getCategory() {
        return category;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public String getLastChangeUser() {
        return lastChangeUser;
    }

    public Date getLastChangeDate() {
        return lastChangeDate;
    }
}
