package bb.common;

import java.io.Serializable;

public class RoleListResult implements Serializable {

	private String roleId;
	private boolean system;

	public String getRoleId() {
		return roleId;
	}

	public boolean isSystem() {
		return system;
	}
}
