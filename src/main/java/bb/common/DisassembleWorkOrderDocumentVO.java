/*
 * Describes one file attached to a disassemble work order: file name and extension, description,
 * comments, length and document date, all read-only through getters.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class DisassembleWorkOrderDocumentVO extends VO implements Serializable {

    private String docFileName;
    private String dwoNumber;
    private Long ii;
    private String extension;
    private String comments;
    private String docDescription;
    /**
     * Boxed Long, so it can be null, unlike the primitive length in DesignControlDocumentVO.
     */
    private Long docLength;
    private Date documentDate;

    public String getDocFileName() {
        return docFileName;
    }

    public String getDwoNumber() {
        return dwoNumber;
    }

    public Long getIi() {
        return ii;
    }

    public String getExtension() {
        return extension;
    }

    public String getComments() {
        return comments;
    }

    public String getDocDescription() {
        return docDescription;
    }

    public Long getDocLength() {
        return docLength;
    }

    public Date getDocumentDate() {
        return documentDate;
    }
}
