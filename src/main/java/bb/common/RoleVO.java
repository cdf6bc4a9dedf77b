/*
 * Holds a role id and system flag together with the role's per-language descriptions and its
 * granted permissions, each kept as a set whose elements deduplicate by their keys.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class RoleVO extends VO implements Serializable {

	/**
	 * Starts empty, so the getter returns a usable set until a setter replaces it.
	 */
	private Set<RoleDescriptionVO> multiLanguage = new HashSet();
	private String roleId;
	private Set<RolePermissionVO> rolePermissions = new HashSet();
	private boolean system;

	public Set<RoleDescriptionVO> getMultiLanguage() {
		return multiLanguage;
	}

	public void setMultiLanguage(Set<RoleDescriptionVO> multiLanguage) {
		this.multiLanguage = multiLanguage;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public Set<RolePermissionVO> getRolePermissions() {
		return rolePermissions;
	}

	public void setRolePermissions(Set<RolePermissionVO> rolePermissions) {
		this.rolePermissions = rolePermissions;
	}

	public boolean isSystem() {
		return system;
	}

	public void setSystem(boolean system) {
		this.system = system;
	}
}
