/*
 * Key of a non-conformance code description in one language, with equality and hashing over both
 * the code and the language.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class NonConformanceCodeDescriptionPK implements Serializable {

	private String code;
	private String language;

	/**
	 * Leaves both parts null so they can be filled through the setters.
	 */
	public NonConformanceCodeDescriptionPK() {
	}

	public NonConformanceCodeDescriptionPK(String code, String language) {
		this.code = code;
		this.language = language;
	}

	/**
	 * These setters change fields used by hashCode, so a key must not be changed while it is held
	 * in a hash-based map or set.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("code", code)
			.append("language", language)
			.toString();
	}

	/**
	 * Two keys match when both code and language match, with nulls matching nulls; a non-key
	 * argument gives false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof NonConformanceCodeDescriptionPK)) return false;
		NonConformanceCodeDescriptionPK castOther = (NonConformanceCodeDescriptionPK) other;
		return new EqualsBuilder()
			.append(this.code, castOther.code)
			.append(this.language, castOther.language)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.code)
			.append(this.language)
			.toHashCode();
	}
}
