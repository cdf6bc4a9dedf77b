/*
 * Holds one employee's card: identity, contact numbers, position and manager, employment dates and
 * status, a picture and comments. Most fields have a getter and a setter that pass the value
 * through unchanged. birthPlace, education, source and transferDate have getters only, so on a new
 * instance they return null. No setter validates its input or checks dates against each other.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class EmployeeCardVO extends VO implements Serializable {

    private String department;
    private String userName;
    /**
     * The array is stored and returned by reference, not copied, so writing into an array a caller
     * got back changes this card.
     */
    private byte[] picture;
    /**
     * This is a primitive boolean, so it starts false and cannot hold an unknown third state.
     */
    private boolean gender;
    private String email;
    /**
     * Kept apart from idCard and userName; nothing here keeps the three in step.
     */
    private String id;
    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * Date fields are mutable objects returned as stored, and a null birthDate or startDate stays
     * null.
     */
    private Date birthDate;
    private String extension;
    /**
     * mobile, fax, phone and extension are all strings, so leading zeros and symbols such as a
     * plus sign are kept as typed.
     */
    private String mobile;
    private String fax;
    private String idCard;
    /**
     * Plain text, so this class enforces no fixed set of levels.
     */
    private String securityLevel;
    private Date startDate;
    private String workAddress;
    private String phone;
    private String position;
    /**
     * Text only; this class does not look up the manager or check that the manager exists.
     */
    private String manager;
    /**
     * No ordering rule ties contractExpires, terminatedDate and startDate together, so a
     * terminatedDate before startDate is accepted as is.
     */
    private Date contractExpires;
    private Date terminatedDate;
    /**
     * Free text, independent of terminatedDate; setting one does not change the other.
     */
    private String status;
    private String comments;
    /**
     * This field and the three below have no setter here, so a card built through setters leaves
     * them null.
     */
    private String birthPlace;
    private String education;
    private String source;
    private Date transferDate;

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public byte[] getPicture() {
        return picture;
    }

    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public boolean isGender() {
        return gender;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(String securityLevel) {
        this.securityLevel = securityLevel;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public Date getContractExpires() {
        return contractExpires;
    }

    public void setContractExpires(Date contractExpires) {
        this.contractExpires = contractExpires;
    }

    public Date getTerminatedDate() {
        return terminatedDate;
    }

    public void setTerminatedDate(Date terminatedDate) {
        this.terminatedDate = terminatedDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getEducation() {
        return education;
    }

    public String getSource() {
        return source;
    }

    public Date getTransferDate() {
        return transferDate;
    }
}
