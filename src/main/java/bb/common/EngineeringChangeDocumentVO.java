/*
 * Describes one document filed under an engineering change number: its ii, file name, extension,
 * description, length, date and comments. These are exposed through getters only.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class EngineeringChangeDocumentVO extends VO implements Serializable {

    /**
     * A Long that may be null, unlike docLength, which is a primitive long that reads 0 until set.
     */
    private Long ii;
    private String engineeringChangeNumber;
    private String comments;
    private String docDescription;
    private long docLength;
    private String docFileName;
    private Date documentDate;
    private String extension;

    public Long getIi() {
        return ii;
    }

    public String getEngineeringChangeNumber() {
        return engineeringChangeNumber;
    }

    public String getComments() {
        return comments;
    }

    public String getDocDescription() {
        return docDescription;
    }

    public long getDocLength() {
        return docLength;
    }

    public String getDocFileName() {
        return docFileName;
    }

    public Date getDocumentDate() {
        return documentDate;
    }

    public String getExtension() {
        return extension;
    }
}
