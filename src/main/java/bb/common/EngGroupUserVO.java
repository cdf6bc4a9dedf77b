/*
 * Carries one member of an eng group: the EngGroupUserPK key plus the member's user name and
 * comments, set and read without checks.
 */
package bb.common;

import java.io.Serializable;

public class EngGroupUserVO extends VO implements Serializable {

    private EngGroupUserPK pk;
    /**
     * Held separately from the empId in pk.
     */
    private String userName;
    private String comments;

    public EngGroupUserPK getPk() {
        return pk;
    }

    public void setPk(EngGroupUserPK pk) {
        this.pk = pk;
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
}
