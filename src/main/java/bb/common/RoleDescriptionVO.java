/*
 * Holds one role's name and description in one language under a language-and-role key; equality
 * and hashing follow that key alone, so the name and description can change freely while the
 * object sits in a hash set.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class RoleDescriptionVO extends VO implements Serializable {

	private String description;
	private RoleDescriptionPK pk;
	private String roleName;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public RoleDescriptionPK getPk() {
		return pk;
	}

	/**
	 * Replacing the pk changes hashCode, so an instance already in a HashSet must be removed first
	 * and added back after.
	 */
	public void setPk(RoleDescriptionPK pk) {
		this.pk = pk;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof RoleDescriptionVO) ) return false;
		RoleDescriptionVO castOther = (RoleDescriptionVO) other;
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
