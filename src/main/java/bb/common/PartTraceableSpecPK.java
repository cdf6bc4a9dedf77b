/*
 * Composite key of a part's traceable specification entry: part number, part type and a Short item
 * number. equals and hashCode apply Commons Lang builders to the same three fields, so equal keys
 * hash alike and nulls compare equal. The key is filled through setters and must stay unchanged
 * while it sits in a hash collection.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartTraceableSpecPK implements Serializable {

	private String partNumber;
	/**
	 * Declared between number and type, but toString, equals and hashCode take it last; that order
	 * affects only the printed text and the hash value.
	 */
	private Short partTraceableSpecItem;
	private String partType;

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPartTraceableSpecItem(Short partTraceableSpecItem) {
		this.partTraceableSpecItem = partTraceableSpecItem;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("partNumber", partNumber)
			.append("partType", partType)
			.append("partTraceableSpecItem", partTraceableSpecItem)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof PartTraceableSpecPK)) return false;
		PartTraceableSpecPK castOther = (PartTraceableSpecPK) other;
		return new EqualsBuilder()
			.append(this.partNumber, castOther.partNumber)
			.append(this.partType, castOther.partType)
			.append(this.partTraceableSpecItem, castOther.partTraceableSpecItem)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.partNumber)
			.append(this.partType)
			.append(this.partTraceableSpecItem)
			.toHashCode();
	}
}
