/*
 * Value object for a buyer code record: the code, the buyer's name, a department ID and name, a
 * description, comments and an action type. All are plain strings with matching getters and
 * setters. It extends VO, so any shared behaviour comes from that base type, and nothing here
 * validates the fields or links them to each other.
 */
package bb.common;

import java.io.Serializable;

public class BuyerCodeVO extends VO implements Serializable {

    private String buyerCode;
    private String buyerName;
    /**
     * Free-form string; this class gives its values no meaning and does not check them.
     */
    private String actionType;
    private String departmentId;
    private String department;
    private String description;
    private String comments;

    public String getBuyerCode() {
        return buyerCode;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
