/*
 * Value object for the work instruction of one work order item: part, approval, authoring and work
 * order date details, plus a set of sequences. Equality and hashing rest only on the
 * WorkOrderItemPK, so the other fields do not affect set or map membership.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class WorkOrderWorkInstructionVO extends VO implements Serializable {

	private Date approved;
	private String approvedBy;
	private String author;
	private String comment;
	private String description;
	private Date effectiveDate;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * No setter here. Two instances whose pk is null compare equal, since EqualsBuilder treats two
	 * nulls as equal.
	 */
	private WorkOrderItemPK pk;
	private String proofreader;
	private BigDecimal qty;
	/**
	 * Raw Set that starts empty, so getSequences returns an empty set rather than null until
	 * setSequences replaces it. The declaration does not fix the element type.
	 */
	private Set sequences = new HashSet();
	private String setId;
	private String status;
	private Date woRequireDate;
	private Date woStartDate;
	private String workInstructionRev;

	public Date getApproved() {
		return approved;
	}

	public String getApprovedBy() {
		return approvedBy;
	}

	public String getAuthor() {
		return author;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getDescription() {
		return description;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public WorkOrderItemPK getPk() {
		return pk;
	}

	public String getProofreader() {
		return proofreader;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public Set getSequences() {
		return sequences;
	}

	/**
	 * Replaces the set object itself, so a reference obtained earlier from getSequences no longer
	 * reflects this instance.
	 */
	public void setSequences(Set sequences) {
		this.sequences = sequences;
	}

	public String getSetId() {
		return setId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getWoRequireDate() {
		return woRequireDate;
	}

	public Date getWoStartDate() {
		return woStartDate;
	}

	public String getWorkInstructionRev() {
		return workInstructionRev;
	}

	public void setWorkInstructionRev(String workInstructionRev) {
		this.workInstructionRev = workInstructionRev;
	}

	/**
	 * Two instances with the same pk are equal even if comments, status or sequences differ.
	 * Adding both to a HashSet keeps only the first.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof WorkOrderWorkInstructionVO) ) return false;
		WorkOrderWorkInstructionVO castOther = (WorkOrderWorkInstructionVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
