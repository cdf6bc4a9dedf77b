/*
 * A read-only result that joins a user account (systemUserName, userName, type) with employee
 * details: full name, department, email, mobile and comment.
 */
package bb.common;

import java.io.Serializable;

public class BizBoxUserEmployeeResult implements Serializable {

    private String systemUserName;
    private String userName;
    private String email;
    /**
     * type is a primitive short, so it reads 0, never null, when no value was filled.
     */
    private short type;
    private String fullName;
    private String department;
    private String mobile;
    private String comment;

    public String getSystemUserName() {
        return systemUserName;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public short getType() {
        return type;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDepartment() {
        return department;
    }

    public String getMobile() {
        return mobile;
    }

    public String getComment() {
        return comment;
    }
}
