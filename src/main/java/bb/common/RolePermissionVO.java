/*
 * Wraps one role-permission key as a value object whose whole identity is that key; equals and
 * hashCode delegate to it, and two null keys count as equal.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class RolePermissionVO extends VO implements Serializable {

	private RolePermissionPK pk;

	public RolePermissionPK getPk() {
		return pk;
	}

	/**
	 * Change the key only while the object is outside any hash set, since hashCode follows it.
	 */
	public void setPk(RolePermissionPK pk) {
		this.pk = pk;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof RolePermissionVO) ) return false;
		RolePermissionVO castOther = (RolePermissionVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
