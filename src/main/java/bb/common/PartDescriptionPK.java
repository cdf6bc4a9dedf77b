/*
 * Composite key of a part description in one language, made of part number, part type and language
 * code.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartDescriptionPK implements Serializable {

	private String languageCode;
	private String partNumber;
	private String partType;

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	/**
	 * partNumber and partType are written through setters and read inside equals, hashCode and
	 * toString.
	 */
	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	/**
	 * Prints partNumber, partType and languageCode, the same order that equals and hashCode use.
	 */
	public String toString() {
		return new ToStringBuilder(this)
			.append("partNumber", partNumber)
			.append("partType", partType)
			.append("languageCode", languageCode)
			.toString();
	}

	/**
	 * All three fields must match, so the same part in two languages gives two unequal keys; nulls
	 * match only nulls.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PartDescriptionPK)) return false;
		PartDescriptionPK castOther = (PartDescriptionPK) other;
		return new EqualsBuilder()
			.append(this.partNumber, castOther.partNumber)
			.append(this.partType, castOther.partType)
			.append(this.languageCode, castOther.languageCode)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.partNumber)
			.append(this.partType)
			.append(this.languageCode)
			.toHashCode();
	}
}
