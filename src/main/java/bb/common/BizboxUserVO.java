/*
 * A mutable value object for one user account: refId and userName, permission flags held as
 * shorts, account dates, last network details, status, lock state, type, companyUnitId and
 * password. Several fields (createTime, lastLogin, lastChangePassword, ip, status, lanIp,
 * macAddress, lastLogout) have only getters, and password has only a setter.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class BizboxUserVO extends VO implements Serializable {

    private String refId;
    /**
     * canUpdateAPP, canUpdateAnything and canUpdateSoTerm are short flags rather than booleans,
     * and this class places no limit on the values they take.
     */
    private short canUpdateAPP;
    private String userName;
    private Date createTime;
    private Date expireDate;
    private Date lastLogin;
    private short canUpdateAnything;
    private String comment;
    private Date lastChangePassword;
    private String ip;
    private int status;
    private String lanIp;
    private String macAddress;
    private Date lastLogout;
    /**
     * locked and status are primitives, so unset values read false and 0.
     */
    private boolean locked;
    private short type;
    private String companyUnitId;
    private short canUpdateSoTerm;
    private String password;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public short getCanUpdateAPP() {
        return canUpdateAPP;
    }

    public void setCanUpdateAPP(short canUpdateAPP) {
        this.canUpdateAPP = canUpdateAPP;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public Date getLastLogin() {
        return lastLogin;
    }

    public short getCanUpdateAnything() {
        return canUpdateAnything;
    }

    public void setCanUpdateAnything(short canUpdateAnything) {
        this.canUpdateAnything = canUpdateAnything;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Date getLastChangePassword() {
        return lastChangePassword;
    }

    public String getIp() {
        return ip;
    }

    public int getStatus() {
        return status;
    }

    public String getLanIp() {
        return lanIp;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public Date getLastLogout() {
        return lastLogout;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public short getType() {
        return type;
    }

    /**
     * Takes an int and narrows it to short, so values outside -32768 to 32767 wrap around: 65537
     * is stored as 1 and 40000 as -25536, which is what getType then returns.
     */
    public void setType(int type) {
        this.type = (short) type;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public void setCompanyUnitId(String companyUnitId) {
        this.companyUnitId = companyUnitId;
    }

    public short getCanUpdateSoTerm() {
        return canUpdateSoTerm;
    }

    public void setCanUpdateSoTerm(short canUpdateSoTerm) {
        this.canUpdateSoTerm = canUpdateSoTerm;
    }

    /**
     * The password can be set, but this class has no getter for it.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
