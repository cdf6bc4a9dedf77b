/*
 * Names one role's text in one language, so a role can hold at most one entry per language
 * wherever these keys are deduplicated.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of language and roleId. All of them take part in equals and hashCode.
 */
public class RoleDescriptionPK implements Serializable {

	private String language;
	private String roleId;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	/**
	 * Language is compared first; after the first mismatch the builder skips roleId, and a null
	 * field matches only another null.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof RoleDescriptionPK) ) return false;
		RoleDescriptionPK castOther = (RoleDescriptionPK) other;
		return new EqualsBuilder()
			.append(this.getLanguage(), castOther.getLanguage())
			.append(this.getRoleId(), castOther.getRoleId())
			.isEquals();
	}

	/**
	 * Both fields feed the hash in the same order as equals, so equal keys always hash alike.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getLanguage())
			.append(getRoleId())
			.toHashCode();
	}
}
