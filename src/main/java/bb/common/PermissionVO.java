/*
 * Read-only serializable value object with a permissionId, its parentId and a boolean permission
 * flag.
 */
package bb.common;

import java.io.Serializable;

public class PermissionVO extends VO implements Serializable {

	private String parentId;
	/**
	 * A primitive, so the flag is false when unset.
	 */
	private boolean permission;
	private String permissionId;

	public String getParentId() {
		return parentId;
	}

	public boolean isPermission() {
		return permission;
	}

	public String getPermissionId() {
		return permissionId;
	}
}
