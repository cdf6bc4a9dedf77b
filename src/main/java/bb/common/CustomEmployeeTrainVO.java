/*
 * Records one training entry for an employee: a title, date, place, speaker and result, a
 * certificate name and id with an expire date, and a recorder, identified by a
 * CustomEmployeeTrainPK. Fields are stored as given, with no checks between them, such as
 * expireDate against trainDate.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class CustomEmployeeTrainVO extends VO implements Serializable {

    /**
     * The key combines id and ii, so entries that share an id are told apart only by ii.
     */
    private CustomEmployeeTrainPK pk;
    private String title;
    private Date trainDate;
    private String place;
    private String speaker;
    /**
     * Free text; no allowed set of results is enforced.
     */
    private String result;
    /**
     * The certificate name and id are independent, so either can be set without the other.
     */
    private String certificateName;
    private String certificationId;
    /**
     * Nullable. Nothing here compares it with trainDate or the current date, so an expired
     * certificate is not flagged by this class.
     */
    private Date expireDate;
    private String recorder;

    public CustomEmployeeTrainPK getPk() {
        return pk;
    }

    public void setPk(CustomEmployeeTrainPK pk) {
        this.pk = pk;
    }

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificationId() {
        return certificationId;
    }

    public void setCertificationId(String certificationId) {
        this.certificationId = certificationId;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }
}
