/*
 * One row of a design control list: the number, the part key, status, open and due dates and
 * project engineer, all read-only.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class DesignControlListResult implements Serializable {

    private String dcNumber;
    /**
     * The part is identified by a PartPK key object rather than by separate number and type
     * strings.
     */
    private PartPK partPk;
    private String status;
    private Date openDate;
    private String projectEngineer;
    private Date dueDate;

    public String getDcNumber() {
        return dcNumber;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public String getStatus() {
        return status;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public String getProjectEngineer() {
        return projectEngineer;
    }

    public Date getDueDate() {
        return dueDate;
    }
}
