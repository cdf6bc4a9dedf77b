/*
 * Composite key of id and language for a manufacturer description. Equality and hashing use both
 * fields through the Apache Commons Lang builders, so entries with the same id but different
 * languages are distinct keys.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ManufacturerDescriptionPK implements Serializable {

	private String id;
	/**
	 * The language is compared as an exact string, so values that differ only in letter case do
	 * not match.
	 */
	private String language;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("id", id)
			.append("language", language)
			.toString();
	}

	public boolean equals(Object other) {
		// Returns false for null or for any object that is not this type.
		if (!(other instanceof ManufacturerDescriptionPK)) return false;
		ManufacturerDescriptionPK castOther = (ManufacturerDescriptionPK) other;
		return new EqualsBuilder()
			.append(this.id, castOther.id)
			.append(this.language, castOther.language)
			.isEquals();
	}

	public int hashCode() {
		// Built from the same two fields as equals, so equal keys give equal hash codes.
		return new HashCodeBuilder()
			.append(this.id)
			.append(this.language)
			.toHashCode();
	}
}
