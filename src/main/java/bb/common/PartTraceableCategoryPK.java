/*
 * Composite key of a part's traceable category entry: part number, part type and a Short item
 * number. equals and hashCode run Commons Lang builders over the same three fields, so equal keys
 * hash alike and nulls compare equal. A key is filled through its setters after the default
 * constructor, and it must not change once it sits in a hash collection.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartTraceableCategoryPK implements Serializable {

	private String partNumber;
	private String partType;
	/**
	 * Short wrapper, so it may be null, and EqualsBuilder compares it by value rather than by
	 * identity.
	 */
	private Short traceableCategoryItem;

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public void setTraceableCategoryItem(Short traceableCategoryItem) {
		this.traceableCategoryItem = traceableCategoryItem;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("partNumber", partNumber)
			.append("partType", partType)
			.append("traceableCategoryItem", traceableCategoryItem)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof PartTraceableCategoryPK)) return false;
		PartTraceableCategoryPK castOther = (PartTraceableCategoryPK) other;
		return new EqualsBuilder()
			.append(this.partNumber, castOther.partNumber)
			.append(this.partType, castOther.partType)
			.append(this.traceableCategoryItem, castOther.traceableCategoryItem)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.partNumber)
			.append(this.partType)
			.append(this.traceableCategoryItem)
			.toHashCode();
	}
}
