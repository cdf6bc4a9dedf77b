/*
 * Composite key of a part drawing made of language, partFrom, part type and part number; all four
 * take part in equality, hashing and the text form, language first.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartDwfPK implements Serializable {

	private String language;
	private String partFrom;
	private String partNumber;
	private String partType;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * partFrom and partType are written through setters and read inside equals, hashCode and
	 * toString.
	 */
	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("language", language)
			.append("partFrom", partFrom)
			.append("partType", partType)
			.append("partNumber", partNumber)
			.toString();
	}

	/**
	 * A drawing of the same part in another language gives an unequal key; nulls match only nulls.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PartDwfPK)) return false;
		PartDwfPK castOther = (PartDwfPK) other;
		return new EqualsBuilder()
			.append(this.language, castOther.language)
			.append(this.partFrom, castOther.partFrom)
			.append(this.partType, castOther.partType)
			.append(this.partNumber, castOther.partNumber)
			.isEquals();
	}

	/**
	 * The append order matches equals; reordering it would change the hash values while leaving
	 * equality unchanged.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.language)
			.append(this.partFrom)
			.append(this.partType)
			.append(this.partNumber)
			.toHashCode();
	}
}
