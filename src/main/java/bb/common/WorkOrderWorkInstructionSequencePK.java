/*
 * Mutable three-string key for one work-instruction sequence within a work order item, with value
 * equality through commons-lang builders so it can serve as a map or set key.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of workOrderNumber, workOrderItemNumber and workInstructionSequence. All of them
 * take part in equals and hashCode.
 */
public class WorkOrderWorkInstructionSequencePK implements Serializable {

	private String workOrderNumber;
	private String workOrderItemNumber;
	private String workInstructionSequence;

	/**
	 * Leaves all three parts null, and two keys built this way equal each other, since
	 * EqualsBuilder treats two nulls as equal.
	 */
	public WorkOrderWorkInstructionSequencePK() {
	}

	public WorkOrderWorkInstructionSequencePK(
			String workOrderNumber, String workOrderItemNumber, String workInstructionSequence) {
		this.workOrderNumber = workOrderNumber;
		this.workOrderItemNumber = workOrderItemNumber;
		this.workInstructionSequence = workInstructionSequence;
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

	public String getWorkInstructionSequence() {
		return workInstructionSequence;
	}

	public void setWorkInstructionSequence(String workInstructionSequence) {
		this.workInstructionSequence = workInstructionSequence;
	}

	/**
	 * Uses instanceof, so null gives false and a subclass instance can compare equal. Example:
	 * ("W1","01","10") equals another ("W1","01","10") but not ("W1","01","20").
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof WorkOrderWorkInstructionSequencePK) ) return false;
		WorkOrderWorkInstructionSequencePK castOther = (WorkOrderWorkInstructionSequencePK) other;
		return new EqualsBuilder()
			.append(this.getWorkOrderNumber(), castOther.getWorkOrderNumber())
			.append(this.getWorkOrderItemNumber(), castOther.getWorkOrderItemNumber())
			.append(this.getWorkInstructionSequence(), castOther.getWorkInstructionSequence())
			.isEquals();
	}

	/**
	 * Hashes the same three parts that equals compares, so equal keys get equal hashes. Calling a
	 * setter after the key is stored in a hash-based collection changes its hash, and the entry
	 * can no longer be found.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getWorkOrderNumber())
			.append(getWorkOrderItemNumber())
			.append(getWorkInstructionSequence())
			.toHashCode();
	}
}
