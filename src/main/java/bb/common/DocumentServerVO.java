/*
 * Holds the storage settings for one document type: a local path, a saveToFtp flag, the FTP server
 * address, port, path and login, plus remarks and a lock value. Each field has a getter and a
 * setter that stores the given value as is.
 */
package bb.common;

import java.io.Serializable;

public class DocumentServerVO extends VO implements Serializable {

    private String documentType;
    /**
     * Primitive flag, so it is false until set.
     */
    private boolean saveToFtp;
    private String userPassword;
    private String ftpPath;
    private String remarks;
    private String serverIp;
    /**
     * The port is held as a string, so callers parse it before using it as a number.
     */
    private String serverPort;
    private String userName;
    private String localPath;
    /**
     * Held as a string, not a boolean; setLock accepts any text.
     */
    private String lock;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public boolean isSaveToFtp() {
        return saveToFtp;
    }

    public void setSaveToFtp(boolean saveToFtp) {
        this.saveToFtp = saveToFtp;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getFtpPath() {
        return ftpPath;
    }

    public void setFtpPath(String ftpPath) {
        this.ftpPath = ftpPath;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }
}
