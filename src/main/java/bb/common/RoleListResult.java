/*
 * Read-only row for a role list: the role's id, name, description and its system flag.
 */
package bb.common;

import java.io.Serializable;

public class RoleListResult implements Serializable {

	private String roleId;
	private String roleName;
	private String description;
	private boolean system;

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getDescription() {
		return description;
	}

	public boolean isSystem() {
		return system;
	}
}
