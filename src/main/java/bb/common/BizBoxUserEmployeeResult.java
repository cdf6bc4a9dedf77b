package bb.common;

import java.io.Serializable;

public class BizBoxUserEmployeeResult implements Serializable {

    private String systemUserName;
    private String userName;
    private String email;

    public String getSystemUserName() {
        return systemUserName;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }
}
