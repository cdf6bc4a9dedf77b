/*
 * Carries one employee education entry keyed by EmployeeEducationPK, with its description, place
 * of study, degree, major and date range. It differs from EmployeeEducationResult by dropping the
 * employee name fields and by extending VO. Accessors pass values through unchanged.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class EmployeeEducationVO extends VO implements Serializable {

    /**
     * Two instances whose pk values are equal under EmployeeEducationPK.equals share a key even if
     * their other fields differ. This class does not override equals itself.
     */
    private EmployeeEducationPK pk;
    private String description;
    private String city;
    private String college;
    private String degree;
    private String major;
    private Date fromDate;
    private Date toDate;

    public EmployeeEducationPK getPk() {
        return pk;
    }

    public void setPk(EmployeeEducationPK pk) {
        this.pk = pk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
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
}
