/*
 * Records one work-experience entry for an employee: a start date, a job title, a company name and
 * an authenticator, keyed by the same CustomEmployeeTrainPK class that training entries use. Only
 * a start date is held, so an entry carries no end to its period.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class CustomEmployeeWorkExperienceVO extends VO implements Serializable {

    /**
     * Because the key class is shared, equal id and ii values give equal keys here and in
     * CustomEmployeeTrainVO. Keep the two kinds in separate maps if both are indexed by key.
     */
    private CustomEmployeeTrainPK pk;
    /**
     * A mutable Date returned by reference; it may be null.
     */
    private Date fromDate;
    private String jobTitle;
    private String companyName;
    private String authenticator;

    public CustomEmployeeTrainPK getPk() {
        return pk;
    }

    public void setPk(CustomEmployeeTrainPK pk) {
        this.pk = pk;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAuthenticator() {
        return authenticator;
    }

    public void setAuthenticator(String authenticator) {
        this.authenticator = authenticator;
    }
}
