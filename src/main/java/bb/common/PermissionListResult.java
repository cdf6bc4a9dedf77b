/*
 * Read-only serializable row pairing a permissionId with its description.
 */
package bb.common;

import java.io.Serializable;

public class PermissionListResult implements Serializable {

	private String description;
	private String permissionId;

	public String getDescription() {
		return description;
	}

	public String getPermissionId() {
		return permissionId;
	}
}
