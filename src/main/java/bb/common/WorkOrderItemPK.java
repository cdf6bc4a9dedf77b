/*
 * Names one work order item by an order number and an item number, with value equality so the pair
 * can key a map or set. Setters can change either value later, so a key must not be altered while
 * it is held in a hash-based collection.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of workOrderNumber and workOrderItemNumber. All of them take part in equals and
 * hashCode.
 */
public class WorkOrderItemPK implements Serializable {

	private String workOrderNumber;
	private String workOrderItemNumber;

	public WorkOrderItemPK() {
	}

	public WorkOrderItemPK(String workOrderNumber, String workOrderItemNumber) {
		this.workOrderNumber = workOrderNumber;
		this.workOrderItemNumber = workOrderItemNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public void setWorkOrderNumber(String workOrderNumber) {
		this.workOrderNumber = workOrderNumber;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public void setWorkOrderItemNumber(String workOrderItemNumber) {
		this.workOrderItemNumber = workOrderItemNumber;
	}

	public boolean equals(Object other) {
		// instanceof is false for null, so equals(null) returns false; an instance of a subclass
		// can still compare equal.
		if ( !(other instanceof WorkOrderItemPK) ) return false;
		WorkOrderItemPK castOther = (WorkOrderItemPK) other;
		return new EqualsBuilder()
			.append(this.getWorkOrderNumber(), castOther.getWorkOrderNumber())
			.append(this.getWorkOrderItemNumber(), castOther.getWorkOrderItemNumber())
			.isEquals();
	}

	/**
	 * Uses the builder's default seed 17 and multiplier 37; with both values null the result is 17
	 * * 37 * 37 = 23273.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getWorkOrderNumber())
			.append(getWorkOrderItemNumber())
			.toHashCode();
	}
}
