/*
 * Read-only contact row for a user to notify: email, system and display user names, full name,
 * department and mobile. With no setters, values come only through reflection or deserialization.
 */
package bb.common;

import java.io.Serializable;

public class NoticeUserEmployeeListResult implements Serializable {

	private String email;
	private String systemUserName;
	private String userName;
	private String fullName;
	private String department;
	private String mobile;

	public String getEmail() {
		return email;
	}

	public String getSystemUserName() {
		return systemUserName;
	}

	public String getUserName() {
		return userName;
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
}
