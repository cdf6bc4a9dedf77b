/*
 * One row of an on-demand audit for a part. For each of five measures (wip, onorder, ondemand, yr
 * usage and qtr usage) it keeps the system's value and the audit's value side by side, with the
 * part key and description. All values are read through getters.
 */
package bb.common;

import java.io.Serializable;

public class AuditOnDemandResult implements Serializable {

    /**
     * Every figure is a String, so comparing system and audit values as numbers means parsing them
     * first; string order would put "10" before "9".
     */
    private String systemWip;
    private String auditWip;
    private String systemOnorder;
    private String auditOnorder;
    private String systemOndemand;
    private String auditOndemand;
    private String systemYrUsage;
    private String auditYrUsage;
    private String systemQtrUsage;
    private String auditQtrUsage;
    // the part and its description, which the audit's items table shows (AuditOnDemandItemsTable)
    private PartPK partPk;
    private String description;

    public String getSystemWip() {
        return systemWip;
    }

    public String getAuditWip() {
        return auditWip;
    }

    public String getSystemOnorder() {
        return systemOnorder;
    }

    public String getAuditOnorder() {
        return auditOnorder;
    }

    public String getSystemOndemand() {
        return systemOndemand;
    }

    public String getAuditOndemand() {
        return auditOndemand;
    }

    public String getSystemYrUsage() {
        return systemYrUsage;
    }

    public String getAuditYrUsage() {
        return auditYrUsage;
    }

    public String getSystemQtrUsage() {
        return systemQtrUsage;
    }

    public String getAuditQtrUsage() {
        return auditQtrUsage;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public String getDescription() {
        return description;
    }
}
