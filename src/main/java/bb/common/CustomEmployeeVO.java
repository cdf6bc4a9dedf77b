/*
 * Holds one employee's profile: identity and card id, personal and education details, work type
 * and position history as strings, several dates, three free-text comment fields, a department
 * both as a string and as a CustomDepartmentVO, and two raw sets for work experience and training.
 * Values are stored as given; no field is computed from another inside the class, and no equals or
 * hashCode is defined here.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class CustomEmployeeVO extends VO implements Serializable {

    /**
     * A plain String with no format or null check. Because the class has no equals of its own,
     * this id does not decide equality here.
     */
    private String id;
    private String unit;
    /**
     * The department appears twice, as this object and as the department string. They are stored
     * separately, and setting one leaves the other unchanged.
     */
    private CustomDepartmentVO customDepartment;
    private String name;
    /**
     * Free text that is not parsed or validated here.
     */
    private String cardId;
    /**
     * The dates in this class are mutable java.util.Date objects returned by reference, so a
     * caller that changes one changes this VO. No order between birth, school, work and company
     * dates is checked.
     */
    private Date birthDate;
    private String nativePlace;
    private String polityVisage;
    private String education;
    private String degree;
    private String specialty;
    private String graduateSchool;
    private Date graduateDate;
    /**
     * enterSchool and graduateDate are independent; nothing requires enterSchool to come before
     * graduateDate.
     */
    private Date enterSchool;
    private String englishAbility;
    private String specialTitle;
    private String specialWork;
    /**
     * workType and workTypeAfter are separate strings, and setting one does not move the old value
     * into the other.
     */
    private String workType;
    private String workTypeAfter;
    private Date workTime;
    /**
     * toCompanyTime and toPositionTime are set independently, so a position date earlier than the
     * company date is not rejected.
     */
    private Date toCompanyTime;
    private Date toPositionTime;
    /**
     * Three position strings and two level strings sit side by side, and the class does not keep
     * them consistent. A change of position must set each field that callers rely on.
     */
    private String originalPosition;
    private String position;
    private String currentPosition;
    private String positionLevel;
    private String currentPositionLevel;
    private String source;
    /**
     * Null when no transfer has been recorded; nothing ties it to source.
     */
    private Date transferDate;
    /**
     * Three separate comment fields for general, work and training remarks, each free text with no
     * length check.
     */
    private String comments;
    private String workComments;
    private String trainComments;
    /**
     * A free string; no allowed values are enforced.
     */
    private String gender;
    private String jobId;
    /**
     * employeeWorkExperience and employeeTrain are raw Sets, so element types are not checked at
     * compile time. Readers must cast each element, and a wrong type fails only at that cast.
     */
    private Set employeeWorkExperience;
    private Set employeeTrain;
    /**
     * Stored apart from customDepartment; see that field for how the two relate.
     */
    private String department;
    /**
     * Age, work age and their levels are held as Strings, not numbers, so sorting them compares
     * text: "9" sorts after "10".
     */
    private String employeeAge;
    private String employeeAgeLevel;
    private String employeeWorkAge;
    private String employeeWorkAgeLevel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public CustomDepartmentVO getCustomDepartment() {
        return customDepartment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    /**
     * Stores the caller's Date itself rather than a copy.
     */
    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getPolityVisage() {
        return polityVisage;
    }

    public void setPolityVisage(String polityVisage) {
        this.polityVisage = polityVisage;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public Date getGraduateDate() {
        return graduateDate;
    }

    public void setGraduateDate(Date graduateDate) {
        this.graduateDate = graduateDate;
    }

    public Date getEnterSchool() {
        return enterSchool;
    }

    public void setEnterSchool(Date enterSchool) {
        this.enterSchool = enterSchool;
    }

    public String getEnglishAbility() {
        return englishAbility;
    }

    public void setEnglishAbility(String englishAbility) {
        this.englishAbility = englishAbility;
    }

    public String getSpecialTitle() {
        return specialTitle;
    }

    public void setSpecialTitle(String specialTitle) {
        this.specialTitle = specialTitle;
    }

    public String getSpecialWork() {
        return specialWork;
    }

    public void setSpecialWork(String specialWork) {
        this.specialWork = specialWork;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkTypeAfter() {
        return workTypeAfter;
    }

    public void setWorkTypeAfter(String workTypeAfter) {
        this.workTypeAfter = workTypeAfter;
    }

    public Date getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Date workTime) {
        this.workTime = workTime;
    }

    public Date getToCompanyTime() {
        return toCompanyTime;
    }

    public void setToCompanyTime(Date toCompanyTime) {
        this.toCompanyTime = toCompanyTime;
    }

    public Date getToPositionTime() {
        return toPositionTime;
    }

    public void setToPositionTime(Date toPositionTime) {
        this.toPositionTime = toPositionTime;
    }

    public String getOriginalPosition() {
        return originalPosition;
    }

    public void setOriginalPosition(String originalPosition) {
        this.originalPosition = originalPosition;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getPositionLevel() {
        return positionLevel;
    }

    public void setPositionLevel(String positionLevel) {
        this.positionLevel = positionLevel;
    }

    public String getCurrentPositionLevel() {
        return currentPositionLevel;
    }

    public void setCurrentPositionLevel(String currentPositionLevel) {
        this.currentPositionLevel = currentPositionLevel;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Date getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(Date transferDate) {
        this.transferDate = transferDate;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getWorkComments() {
        return workComments;
    }

    public void setWorkComments(String workComments) {
        this.workComments = workComments;
    }

    public String getTrainComments() {
        return trainComments;
    }

    public void setTrainComments(String trainComments) {
        this.trainComments = trainComments;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * Returns the stored set itself, not a copy, so adding to it changes this VO.
     */
    public Set getEmployeeWorkExperience() {
        return employeeWorkExperience;
    }

    public void setEmployeeWorkExperience(Set employeeWorkExperience) {
        this.employeeWorkExperience = employeeWorkExperience;
    }

    public Set getEmployeeTrain() {
        return employeeTrain;
    }

    /**
     * Keeps the caller's set itself, so later changes to that set show through getEmployeeTrain.
     */
    public void setEmployeeTrain(Set employeeTrain) {
        this.employeeTrain = employeeTrain;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getEmployeeAge() {
        return employeeAge;
    }

    public String getEmployeeAgeLevel() {
        return employeeAgeLevel;
    }

    public String getEmployeeWorkAge() {
        return employeeWorkAge;
    }

    public String getEmployeeWorkAgeLevel() {
        return employeeWorkAgeLevel;
    }
}
