/*
 * Records one usage of an asset, keyed by an AssetUsagePK: a receive sign, date, department and
 * comment, and the matching return sign, date, department and comment. Every field is a plain get
 * and set pair with no checks, so a row can hold the receive side while the return side is still
 * null.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class AssetUsageVO extends VO implements Serializable {

    private String receiveSign;
    /**
     * Dates are stored and returned as the same java.util.Date objects, not copies.
     */
    private Date receiveDate;
    private String receiveDepartment;
    private String receiveComment;
    private String returnSign;
    /**
     * The return date is independent of the receive date; any value is accepted, including null or
     * one earlier than the receive date.
     */
    private Date returnDate;
    private String returnDepartment;
    private String returnComment;
    /**
     * AssetUsagePK's equals and hashCode depend on its two mutable fields, so they must stay
     * unchanged while this row is in a hash-based collection.
     */
    private AssetUsagePK pk;

    public String getReceiveSign() {
        return receiveSign;
    }

    public void setReceiveSign(String receiveSign) {
        this.receiveSign = receiveSign;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(Date receiveDate) {
        this.receiveDate = receiveDate;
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

    public String getReturnSign() {
        return returnSign;
    }

    public void setReturnSign(String returnSign) {
        this.returnSign = returnSign;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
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

    public AssetUsagePK getPk() {
        return pk;
    }

    public void setPk(AssetUsagePK pk) {
        this.pk = pk;
    }
}
