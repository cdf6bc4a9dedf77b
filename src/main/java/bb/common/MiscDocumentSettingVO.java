/*
 * Settings for one document type: a local path, whether saving goes to FTP, the FTP path, server
 * address, port and login, plus a lock flag and remarks. It is a plain VO subclass whose fields
 * are filled and read through matching getters and setters.
 */
package bb.common;

import java.io.Serializable;

public class MiscDocumentSettingVO extends VO implements Serializable {

	private String documentType;
	private String ftpPath;
	private String localPath;
	private boolean locked;
	private String remarks;
	private boolean saveToFtp;
	private String serverIp;
	/**
	 * The port is kept as text, so nothing here checks that it is numeric or in range.
	 */
	private String serverPort;
	private String userName;
	private String userPassword;

	public String getDocumentType() {
		return documentType;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	public String getFtpPath() {
		return ftpPath;
	}

	public void setFtpPath(String ftpPath) {
		this.ftpPath = ftpPath;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	/**
	 * locked and saveToFtp each have both a get and an is accessor that return the same field, so
	 * tools expecting either naming style find the property.
	 */
	public boolean getLocked() {
		return locked;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public boolean getSaveToFtp() {
		return saveToFtp;
	}

	public boolean isSaveToFtp() {
		return saveToFtp;
	}

	public void setSaveToFtp(boolean saveToFtp) {
		this.saveToFtp = saveToFtp;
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

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}
}
