package bb.common;

import java.io.Serializable;

/**
 * Another server that a call can be sent to, such as a subcompany's: its address, the system
 * (company) on it, and the user and password to log in with.
 */
public class BizBoxServer implements Serializable {

    private String ipAddress;

    private String system;

    private String accessUserName;

    private String accessPassword;

    public BizBoxServer(String ipAddress, String system, String accessUserName, String accessPassword) {
        this.ipAddress = ipAddress;
        this.system = system;
        this.accessUserName = accessUserName;
        this.accessPassword = accessPassword;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getSystem() {
        return system;
    }

    public String getAccessUserName() {
        return accessUserName;
    }

    public String getAccessPassword() {
        return accessPassword;
    }

    public String toString() {
        return system + "@" + ipAddress;
    }
}
