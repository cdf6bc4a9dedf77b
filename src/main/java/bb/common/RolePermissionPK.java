/*
 * Pairs one permission id with one role id, so a set of these keys holds each permission for a
 * role at most once.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of permissionId and roleId. All of them take part in equals and hashCode.
 */
public class RolePermissionPK implements Serializable {

	private String permissionId;
	private String roleId;

	public String getPermissionId() {
		return permissionId;
	}

	public void setPermissionId(String permissionId) {
		this.permissionId = permissionId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	/**
	 * permissionId is compared first; once it differs the builder skips roleId, and null ids match
	 * only null.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof RolePermissionPK) ) return false;
		RolePermissionPK castOther = (RolePermissionPK) other;
		return new EqualsBuilder()
			.append(this.getPermissionId(), castOther.getPermissionId())
			.append(this.getRoleId(), castOther.getRoleId())
			.isEquals();
	}

	/**
	 * Both ids hash in the same order as equals, so equal keys hash alike.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPermissionId())
			.append(getRoleId())
			.toHashCode();
	}
}
