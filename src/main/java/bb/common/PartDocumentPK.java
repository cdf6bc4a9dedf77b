/*
 * Composite key of a part document made of document type, language, part number and document
 * version. All four are read through getters and all drive equality, hashing and the text form, in
 * that order.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartDocumentPK implements Serializable {

	private String documentType;
	private String docVersion;
	private String language;
	private String partNumber;

	public String getDocumentType() {
		return documentType;
	}

	public String getDocVersion() {
		return docVersion;
	}

	public String getLanguage() {
		return language;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("documentType", documentType)
			.append("language", language)
			.append("partNumber", partNumber)
			.append("docVersion", docVersion)
			.toString();
	}

	/**
	 * A new docVersion for the same type, language and part gives an unequal key, so each version
	 * is its own entry.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PartDocumentPK)) return false;
		PartDocumentPK castOther = (PartDocumentPK) other;
		return new EqualsBuilder()
			.append(this.documentType, castOther.documentType)
			.append(this.language, castOther.language)
			.append(this.partNumber, castOther.partNumber)
			.append(this.docVersion, castOther.docVersion)
			.isEquals();
	}

	/**
	 * The hash order is type, language, part number, version, matching equals; with all four
	 * fields null it is 17 × 37⁴ = 31860737.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.documentType)
			.append(this.language)
			.append(this.partNumber)
			.append(this.docVersion)
			.toHashCode();
	}
}
