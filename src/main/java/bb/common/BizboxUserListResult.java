/*
 * A read-only row of a user list with name, numeric status and type, department and a locked flag;
 * the primitive fields read 0 and false when unset.
 */
package bb.common;

import java.io.Serializable;

public class BizboxUserListResult implements Serializable {

    private String userName;
    private int status;
    private int type;
    private String department;
    private boolean locked;

    public String getUserName() {
        return userName;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getDepartment() {
        return department;
    }

    public boolean isLocked() {
        return locked;
    }
}
