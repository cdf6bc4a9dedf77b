package bb.common;

import java.io.Serializable;

/**
 * What the client sends to log in: the user, password and company (system), with the client's
 * language, IP and MAC address.
 */
public class BB2Login implements Serializable {

    private String userName;

    private String password;

    private String company;

    private String language;

    private String clientIP;

    private String clientMAC;

    public BB2Login(String userName, String password, String company) {
        this.userName = userName;
        this.password = password;
        this.company = company;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getCompany() {
        return company;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setClientMAC(String clientMAC) {
        this.clientMAC = clientMAC;
    }
}
