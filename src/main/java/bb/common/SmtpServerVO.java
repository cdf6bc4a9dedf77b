/*
 * Holds the settings for one SMTP server as a serializable value object, with one getter and
 * setter per field. The fields are host and port, sender address and display name, whether
 * authentication is required, and the user name and password used for it.
 */
package bb.common;

import java.io.Serializable;

public class SmtpServerVO extends VO implements Serializable {

	private String comments;
	private String displayName;
	private String host;
	/**
	 * Kept as the plain string that was set and returned unchanged by getPassword. This class does
	 * no encoding.
	 */
	private String password;
	/**
	 * Primitive int, so an unset port reads 0. No range check is applied.
	 */
	private int port;
	/**
	 * Primitive, so it defaults to false until set.
	 */
	private boolean requireAuth;
	private String sendFrom;
	private String userName;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public boolean isRequireAuth() {
		return requireAuth;
	}

	public void setRequireAuth(boolean requireAuth) {
		this.requireAuth = requireAuth;
	}

	public String getSendFrom() {
		return sendFrom;
	}

	public void setSendFrom(String sendFrom) {
		this.sendFrom = sendFrom;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
