/*
 * Request object carrying a user name together with originalUserName, a password, refId, an int
 * type and comments.
 */
package bb.common;

import java.io.Serializable;

public class User2UserAgent implements Serializable {

	private String comments;
	private String originalUserName;
	private String password;
	private String refId;
	/**
	 * A primitive int, so it reads 0 until setType is called and can never be null.
	 */
	private int type;
	private String userName;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getOriginalUserName() {
		return originalUserName;
	}

	public void setOriginalUserName(String originalUserName) {
		this.originalUserName = originalUserName;
	}

	/**
	 * Several fields, this one included, have setters but no getters in this class.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
