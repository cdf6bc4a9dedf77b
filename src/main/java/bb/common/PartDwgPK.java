/*
 * Composite key of a part drawing built from five strings. Equality, hash code and text form all
 * cover the same five fields, so two keys match only when every field matches, and null matches
 * only null.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartDwgPK implements Serializable {

	private String extension;
	private String partFrom;
	private String partNumber;
	private String partType;
	private String revision;

	/**
	 * Leaves every field null for the setters to fill afterwards.
	 */
	public PartDwgPK() {
	}

	/**
	 * The argument order differs from the field declaration order: part number, type, source,
	 * revision, then extension.
	 */
	public PartDwgPK(String partNumber, String partType, String partFrom, String revision, String extension) {
		this.partNumber = partNumber;
		this.partType = partType;
		this.partFrom = partFrom;
		this.revision = revision;
		this.extension = extension;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("partNumber", partNumber)
			.append("partType", partType)
			.append("partFrom", partFrom)
			.append("revision", revision)
			.append("extension", extension)
			.toString();
	}

	/**
	 * Uses instanceof, so a null argument returns false and a subclass instance can equal a plain
	 * key. Example: two keys that differ only in extension, one "A" and one null, are unequal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PartDwgPK)) return false;
		PartDwgPK castOther = (PartDwgPK) other;
		return new EqualsBuilder()
			.append(this.partNumber, castOther.partNumber)
			.append(this.partType, castOther.partType)
			.append(this.partFrom, castOther.partFrom)
			.append(this.revision, castOther.revision)
			.append(this.extension, castOther.extension)
			.isEquals();
	}

	/**
	 * Built from the same fields as equals, so equal keys share a hash. Changing a field through a
	 * setter after the key is stored in a hash set or map leaves the key under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.partNumber)
			.append(this.partType)
			.append(this.partFrom)
			.append(this.revision)
			.append(this.extension)
			.toHashCode();
	}
}
