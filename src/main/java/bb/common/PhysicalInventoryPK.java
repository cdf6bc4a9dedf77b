/*
 * Serializable composite key of three Integers, pageNumber, workSheetNumber and rowNumber;
 * toString, equals and hashCode all use these fields in the same order.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PhysicalInventoryPK implements Serializable {

	private Integer pageNumber;
	private Integer workSheetNumber;
	private Integer rowNumber;

	public Integer getPageNumber() {
		return pageNumber;
	}

	public Integer getWorkSheetNumber() {
		return workSheetNumber;
	}

	public Integer getRowNumber() {
		return rowNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("pageNumber", pageNumber)
			.append("workSheetNumber", workSheetNumber)
			.append("rowNumber", rowNumber)
			.toString();
	}

	/**
	 * Integers compare by value through equals and two null fields match; null or a
	 * non-PhysicalInventoryPK gives false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PhysicalInventoryPK)) return false;
		PhysicalInventoryPK castOther = (PhysicalInventoryPK) other;
		return new EqualsBuilder()
			.append(this.pageNumber, castOther.pageNumber)
			.append(this.workSheetNumber, castOther.workSheetNumber)
			.append(this.rowNumber, castOther.rowNumber)
			.isEquals();
	}

	/**
	 * Integer's hash is its value, so page 1, work sheet 2, row 3 gives ((17 × 37 + 1) × 37 + 2) ×
	 * 37 + 3 = 862547; keep the order and fields matching equals.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.pageNumber)
			.append(this.workSheetNumber)
			.append(this.rowNumber)
			.toHashCode();
	}
}
