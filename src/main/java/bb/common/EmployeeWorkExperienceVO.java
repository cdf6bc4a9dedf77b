/*
 * Carries one past job of an employee, keyed by EmployeeWorkExperiencePK: company, job title,
 * location, date range, description and an authenticator. All of these pass through plain
 * accessors.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class EmployeeWorkExperienceVO extends VO implements Serializable {

    /**
     * The key is held by reference, so a caller that changes the key object after setPk changes
     * this record's key too.
     */
    private EmployeeWorkExperiencePK pk;
    private String companyName;
    private String description;
    /**
     * fromDate and toDate may be null, and this class does not order them, so a toDate earlier
     * than fromDate is stored as given.
     */
    private Date fromDate;
    private Date toDate;
    private String location;
    private String jobTitle;
    /**
     * Plain text, not checked against any user or employee.
     */
    private String authenticator;

    public EmployeeWorkExperiencePK getPk() {
        return pk;
    }

    public void setPk(EmployeeWorkExperiencePK pk) {
        this.pk = pk;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getAuthenticator() {
        return authenticator;
    }

    public void setAuthenticator(String authenticator) {
        this.authenticator = authenticator;
    }
}
