/*
 * Carries one training record: title, dates, place, speaker, recorder, certiNumber and certiName,
 * and the result, keyed by an EmployeeWorkExperiencePK. Every accessor reads or writes one field
 * without checks.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class EmployeeTrainingVO extends VO implements Serializable {

    private String title;
    /**
     * trainDate and expireDate are independent. No check keeps expireDate after trainDate, and
     * both getters return the stored Date objects.
     */
    private Date trainDate;
    private Date expireDate;
    private String place;
    private String speaker;
    private String recorder;
    private String certiNumber;
    private String certiName;
    /**
     * Free text, so no fixed set of outcomes is enforced.
     */
    private String result;
    /**
     * The key type is EmployeeWorkExperiencePK, so two keys are equal according to that class's
     * equals on employeeId and ii. A null pk is accepted.
     */
    private EmployeeWorkExperiencePK pk;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(Date trainDate) {
        this.trainDate = trainDate;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public String getCertiNumber() {
        return certiNumber;
    }

    public void setCertiNumber(String certiNumber) {
        this.certiNumber = certiNumber;
    }

    public String getCertiName() {
        return certiName;
    }

    public void setCertiName(String certiName) {
        this.certiName = certiName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public EmployeeWorkExperiencePK getPk() {
        return pk;
    }

    public void setPk(EmployeeWorkExperiencePK pk) {
        this.pk = pk;
    }
}
