/*
 * Serializable key made of one language string, with toString, equals and hashCode all built from
 * that single field.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PermissionDescriptionPK implements Serializable {

	private String language;

	public String getLanguage() {
		return language;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("language", language)
			.toString();
	}

	/**
	 * The instanceof test also rejects null, and a subclass instance can compare equal; two keys
	 * whose language is null are equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PermissionDescriptionPK)) return false;
		PermissionDescriptionPK castOther = (PermissionDescriptionPK) other;
		return new EqualsBuilder()
			.append(this.language, castOther.language)
			.isEquals();
	}

	/**
	 * Uses the same field as equals, so equal keys hash alike; a null language hashes to 17 × 37 =
	 * 629.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.language)
			.toHashCode();
	}
}
