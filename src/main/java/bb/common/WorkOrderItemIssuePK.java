/*
 * Keys one issue record under a work order item by work order number, item number and a Short item
 * number.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of itemNumber, workOrderItemNumber and workOrderNumber. All of them take part in
 * equals and hashCode.
 */
public class WorkOrderItemIssuePK implements Serializable {

	/**
	 * Compared through Short.equals in EqualsBuilder, so two keys match only when both hold the
	 * same short value or both are null.
	 */
	private Short itemNumber;
	private String workOrderItemNumber;
	private String workOrderNumber;

	public Short getItemNumber() {
		return itemNumber;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof WorkOrderItemIssuePK) ) return false;
		WorkOrderItemIssuePK castOther = (WorkOrderItemIssuePK) other;
		return new EqualsBuilder()
			.append(this.getItemNumber(), castOther.getItemNumber())
			.append(this.getWorkOrderItemNumber(), castOther.getWorkOrderItemNumber())
			.append(this.getWorkOrderNumber(), castOther.getWorkOrderNumber())
			.isEquals();
	}

	public int hashCode() {
		// Three appends from seed 17 with multiplier 37 give an all-null key the hash 17*37^3 =
		// 861101.
		return new HashCodeBuilder()
			.append(getItemNumber())
			.append(getWorkOrderItemNumber())
			.append(getWorkOrderNumber())
			.toHashCode();
	}
}
