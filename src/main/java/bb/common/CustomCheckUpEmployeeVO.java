/*
 * Holds the results of one check-up for an employee: an employee id, name, age and stature, blood
 * pressure and several examination results as text, four BigDecimal sight readings, the check
 * time, a comment and a recorder. Values are stored as given. The sight readings are exact
 * BigDecimal numbers, while most examination results are free text that is never parsed here.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CustomCheckUpEmployeeVO extends VO implements Serializable {

    private Long ii;
    /**
     * A plain String rather than a CustomEmployeeVO reference, so nothing here checks that it
     * matches an existing employee.
     */
    private String empId;
    /**
     * An Integer, so null marks an unset age; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer age;
    /**
     * Free text; no format such as two numbers is parsed or checked.
     */
    private String bloodPressure;
    private String bUltrasonic;
    /**
     * A mutable Date returned by reference, so a caller that changes it changes this VO.
     */
    private Date checkTime;
    private String clinicaLab;
    private String comment;
    private String earNoseTear;
    private String ecg;
    private String name;
    /**
     * Covers the naked and corrected sight readings for each eye, all BigDecimal. Compare them
     * with compareTo, because equals also weighs scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal nudeSighRight;
    private BigDecimal nudeSightLeft;
    private String recorder;
    private BigDecimal rectifySightLeft;
    private BigDecimal rectifySightRight;
    private String ris;
    /**
     * An Integer, so it is null until set, like age.
     */
    private Integer stature;
    private String BUltrasonic;

    public Long getIi() {
        return ii;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    /**
     * The lower-case b after get and set matches the field name bUltrasonic, and this pair is the
     * only way shown to write that field.
     */
    public String getbUltrasonic() {
        return bUltrasonic;
    }

    public void setbUltrasonic(String bUltrasonic) {
        this.bUltrasonic = bUltrasonic;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public String getClinicaLab() {
        return clinicaLab;
    }

    public void setClinicaLab(String clinicaLab) {
        this.clinicaLab = clinicaLab;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getEarNoseTear() {
        return earNoseTear;
    }

    public void setEarNoseTear(String earNoseTear) {
        this.earNoseTear = earNoseTear;
    }

    public String getEcg() {
        return ecg;
    }

    public void setEcg(String ecg) {
        this.ecg = ecg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNudeSighRight() {
        return nudeSighRight;
    }

    public void setNudeSighRight(BigDecimal nudeSighRight) {
        this.nudeSighRight = nudeSighRight;
    }

    public BigDecimal getNudeSightLeft() {
        return nudeSightLeft;
    }

    public void setNudeSightLeft(BigDecimal nudeSightLeft) {
        this.nudeSightLeft = nudeSightLeft;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public BigDecimal getRectifySightLeft() {
        return rectifySightLeft;
    }

    public void setRectifySightLeft(BigDecimal rectifySightLeft) {
        this.rectifySightLeft = rectifySightLeft;
    }

    public BigDecimal getRectifySightRight() {
        return rectifySightRight;
    }

    public void setRectifySightRight(BigDecimal rectifySightRight) {
        this.rectifySightRight = rectifySightRight;
    }

    public String getRis() {
        return ris;
    }

    public void setRis(String ris) {
        this.ris = ris;
    }

    public Integer getStature() {
        return stature;
    }

    public void setStature(Integer stature) {
        this.stature = stature;
    }

    /**
     * Returns the same bUltrasonic field as getbUltrasonic, so either getter reads the value
     * stored through setbUltrasonic.
     */
    public String getBUltrasonic() {
        return bUltrasonic;
    }
}
