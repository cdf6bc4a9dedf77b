/*
 * Records one receive event and one return event for an asset, keyed by a CustomAssetRecordPK.
 * Each event has a date, a sign, a department string, a comment and a CustomDepartmentVO. The two
 * groups mirror each other field for field. The class only stores values: it checks no order
 * between the dates and no match between the department strings and the department objects.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class CustomAssetRecordVO extends VO implements Serializable {

    /**
     * Nothing here requires receiveDate to come before returnDate, and either one may be null.
     */
    private Date receiveDate;
    private String receiveSign;
    private String receiveDepartment;
    private String receiveComment;
    /**
     * The return fields stay null until they are set, independently of the receive fields, so code
     * reading a record must allow for a receive with no return.
     */
    private Date returnDate;
    private String returnSign;
    private String returnDepartment;
    private String returnComment;
    /**
     * Each department is held twice, once as a string (receiveDepartment, returnDepartment) and
     * once as one of these objects. Setting one leaves the other as it was, so code that writes
     * one should also write whichever one its readers use.
     */
    private CustomDepartmentVO customReceiveDepartment;
    private CustomDepartmentVO customReturnDepartment;
    /**
     * The record's identity lives in this key, not in its dates or departments: two records with
     * equal keys compare equal as keys whatever else they hold.
     */
    private CustomAssetRecordPK pk;

    public Date getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getReceiveSign() {
        return receiveSign;
    }

    public void setReceiveSign(String receiveSign) {
        this.receiveSign = receiveSign;
    }

    public String getReceiveDepartment() {
        return receiveDepartment;
    }

    public void setReceiveDepartment(String receiveDepartment) {
        this.receiveDepartment = receiveDepartment;
    }

    public String getReceiveComment() {
        return receiveComment;
    }

    public void setReceiveComment(String receiveComment) {
        this.receiveComment = receiveComment;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    public String getReturnSign() {
        return returnSign;
    }

    public void setReturnSign(String returnSign) {
        this.returnSign = returnSign;
    }

    public String getReturnDepartment() {
        return returnDepartment;
    }

    public void setReturnDepartment(String returnDepartment) {
        this.returnDepartment = returnDepartment;
    }

    public String getReturnComment() {
        return returnComment;
    }

    public void setReturnComment(String returnComment) {
        this.returnComment = returnComment;
    }

    public CustomDepartmentVO getCustomReceiveDepartment() {
        return customReceiveDepartment;
    }

    public void setCustomReceiveDepartment(CustomDepartmentVO customReceiveDepartment) {
        this.customReceiveDepartment = customReceiveDepartment;
    }

    public CustomDepartmentVO getCustomReturnDepartment() {
        return customReturnDepartment;
    }

    public void setCustomReturnDepartment(CustomDepartmentVO customReturnDepartment) {
        this.customReturnDepartment = customReturnDepartment;
    }

    public CustomAssetRecordPK getPk() {
        return pk;
    }

    public void setPk(CustomAssetRecordPK pk) {
        this.pk = pk;
    }
}
