/*
 * Describes one stored employee document: its ii, type, name, extension, length, date, description
 * and comments. It exposes getters only.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class EmployeeRecordsVO extends VO implements Serializable {

    private String comments;
    /**
     * ii is a Long and may be null, while docLength is a primitive long that reads 0 until
     * something sets it.
     */
    private Long ii;
    private String description;
    private long docLength;
    private String docName;
    private Date date;
    private String extension;
    private String employeeId;
    private String recordType;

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

    public Date getDate() {
        return date;
    }

    public String getExtension() {
        return extension;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getRecordType() {
        return recordType;
    }
}
