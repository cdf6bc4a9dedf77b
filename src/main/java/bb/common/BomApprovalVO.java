/*
 * A mutable value object for a BOM approval entry: employee id, user name, comments and the
 * canApproveOwnBom flag.
 */
package bb.common;

import java.io.Serializable;

public class BomApprovalVO extends VO implements Serializable {

    private String employeeId;
    private String userName;
    private String comments;
    /**
     * A primitive boolean, so it is false until set; the getter uses the is prefix, which gives
     * the bean property name canApproveOwnBom.
     */
    private boolean canApproveOwnBom;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean isCanApproveOwnBom() {
        return canApproveOwnBom;
    }

    public void setCanApproveOwnBom(boolean canApproveOwnBom) {
        this.canApproveOwnBom = canApproveOwnBom;
    }
}
