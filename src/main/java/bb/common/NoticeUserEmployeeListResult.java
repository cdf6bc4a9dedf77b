package bb.common;

import java.io.Serializable;

public class NoticeUserEmployeeListResult implements Serializable {

	private String email;
	private String systemUserName;
	private String userName;

	public String getEmail() {
		return email;
	}

	public String getSystemUserName() {
		return systemUserName;
	}

	public String getUserName() {
		return userName;
	}
}
