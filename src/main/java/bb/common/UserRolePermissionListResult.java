/*
 * Read-only row linking a user, given by userName and refId, to a role and a permission, each
 * given by id and name, plus a systemName. Only getters exist, and every field reads null until
 * assigned.
 */
package bb.common;

import java.io.Serializable;

public class UserRolePermissionListResult implements Serializable {

	private String permissionId;
	private String permissionName;
	private String roleId;
	private String roleName;
	private String userName;
	private String refId;
	private String systemName;

	public String getPermissionId() {
		return permissionId;
	}

	public String getPermissionName() {
		return permissionName;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getUserName() {
		return userName;
	}

	public String getRefId() {
		return refId;
	}

	public String getSystemName() {
		return systemName;
	}
}
