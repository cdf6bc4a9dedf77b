/*
 * Read-only serializable value object holding a permissionName, its description and a
 * PermissionDescriptionPK key.
 */
package bb.common;

import java.io.Serializable;

public class PermissionDescriptionVO extends VO implements Serializable {

	private String description;
	private String permissionName;
	private PermissionDescriptionPK pk;

	public String getDescription() {
		return description;
	}

	public String getPermissionName() {
		return permissionName;
	}

	public PermissionDescriptionPK getPk() {
		return pk;
	}
}
