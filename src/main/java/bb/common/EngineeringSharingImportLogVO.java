/*
 * A serializable VO subclass with eight private fields, each exposed only by a getter that returns
 * the field as stored; it adds no setters, checks or derived values.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class EngineeringSharingImportLogVO extends VO implements Serializable {

    private String content;
    private String status;
    private String ecnNumber;
    private String importDataType;
    private Date importDate;
    private String importType;
    /**
     * reviewed is a String, not a boolean, so any test of it is a text comparison; reviewedBy is
     * kept as a separate field.
     */
    private String reviewed;
    private String reviewedBy;

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public String getEcnNumber() {
        return ecnNumber;
    }

    public String getImportDataType() {
        return importDataType;
    }

    public Date getImportDate() {
        return importDate;
    }

    public String getImportType() {
        return importType;
    }

    public String getReviewed() {
        return reviewed;
    }

    public String getReviewedBy() {
        return reviewedBy;
    }
}
