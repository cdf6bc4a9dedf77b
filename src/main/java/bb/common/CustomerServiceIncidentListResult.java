/*
 * Read-only row for an incident list: nine fields, with identifiers and part data as Strings, open
 * and due Dates and a priority String. There are getters only, so nothing in the class sets them.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class CustomerServiceIncidentListResult implements Serializable {

    private String partFrom;
    private String partNumber;
    private String partType;
    private String customerId;
    private String csiNumber;
    private Date openDate;
    private String priority;
    private Date dueDate;
    private String reportBy;

    public String getPartFrom() {
        return partFrom;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCsiNumber() {
        return csiNumber;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public String getPriority() {
        return priority;
    }

    /**
     * Returns the stored Date itself; mutating it changes the row.
     */
    public Date getDueDate() {
        return dueDate;
    }

    public String getReportBy() {
        return reportBy;
    }
}
