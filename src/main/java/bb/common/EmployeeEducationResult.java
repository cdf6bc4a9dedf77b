/*
 * Flattens one education entry for listing: the EmployeeEducationPK key, the employee's user name
 * and first and last name, the date range, and where and what was studied. Every field has a plain
 * getter and setter, with no checks.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class EmployeeEducationResult implements Serializable {

    /**
     * The key is stored by reference, so changing the key object after setPk also changes this
     * row's key. A null key is accepted.
     */
    private EmployeeEducationPK pk;
    /**
     * The name fields are held as separate strings here, with nothing tying them to the employeeId
     * in pk.
     */
    private String userName;
    private String firstName;
    private String lastName;
    /**
     * No check makes fromDate come before toDate. Either may be null, and both getters return the
     * stored Date objects.
     */
    private Date fromDate;
    private Date toDate;
    private String city;
    private String college;
    private String degree;
    private String major;
    private String description;

    public EmployeeEducationPK getPk() {
        return pk;
    }

    public void setPk(EmployeeEducationPK pk) {
        this.pk = pk;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
