/*
 * Holds one work instruction: its key, revision, status, dates, people and comment, plus a set of
 * sequences. Identity rests on the key alone, because equals and hashCode read only pk. Two
 * objects with the same key but a different status or revision therefore count as the same
 * instruction in sets and maps.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class WorkInstructionVO extends VO implements Serializable {

	private Date approved;
	private String approvedBy;
	private String author;
	private String comment;
	private String defaultWi;
	private String description;
	private Date effectiveDate;
	private WorkInstructionPK pk;
	private String proofreader;
	/**
	 * Starts as an empty raw HashSet, and setSequences stores the given reference instead of
	 * copying it, so the caller's set is shared.
	 */
	private Set sequences = new HashSet();
	private String status;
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

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getDefaultWi() {
		return defaultWi;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public WorkInstructionPK getPk() {
		return pk;
	}

	public String getProofreader() {
		return proofreader;
	}

	public void setProofreader(String proofreader) {
		this.proofreader = proofreader;
	}

	public Set getSequences() {
		return sequences;
	}

	public void setSequences(Set sequences) {
		this.sequences = sequences;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getWorkInstructionRev() {
		return workInstructionRev;
	}

	public void setWorkInstructionRev(String workInstructionRev) {
		this.workInstructionRev = workInstructionRev;
	}

	public boolean equals(Object other) {
		// Two instances that both lack a key are equal, since EqualsBuilder treats a pair of nulls
		// as equal.
		if ( !(other instanceof WorkInstructionVO) ) return false;
		WorkInstructionVO castOther = (WorkInstructionVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	public int hashCode() {
		// A null pk hashes to 17*37 = 629. Otherwise the result is 629 plus pk.hashCode(), and int
		// overflow wraps around.
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
