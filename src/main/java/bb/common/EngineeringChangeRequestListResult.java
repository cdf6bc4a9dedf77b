/*
 * A read-only serializable row of ten private fields. Each field is returned as stored by its
 * getter, and the class has no setters and no logic.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of the ECR lists: the columns that they show and that their part search narrows by.
 */
public class EngineeringChangeRequestListResult implements Serializable {

    private String ecrNumber;
    /**
     * ecrDate and dueDate are java.util.Date objects that their getters hand out without a copy,
     * so a caller that changes one changes the row.
     */
    private Date ecrDate;
    private Date dueDate;
    private String partNumber;
    private String partType;
    private String revision;
    private String description;
    private String status;
    private String ecrPriority;
    private String originator;

    public String getEcrNumber() {
        return ecrNumber;
    }

    public Date getEcrDate() {
        return ecrDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public String getRevision() {
        return revision;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getEcrPriority() {
        return ecrPriority;
    }

    public String getOriginator() {
        return originator;
    }
}
