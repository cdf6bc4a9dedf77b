/*
 * One row of a work instruction list. It sets the key values (partNumber, partType, partFrom,
 * setId) as flat fields next to the instruction's revision, status, dates and people. Unlike
 * WorkInstructionVO, it holds no nested key and no sequence set, and it does not override equals
 * or hashCode, so two rows compare by identity.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WorkInstructionListResult implements Serializable {

	/**
	 * Holds the approval date; the approver's name is kept separately in approvedBy.
	 */
	private Date approved;
	private String approvedBy;
	private String author;
	private String defaultWi;
	private String description;
	private Date effectiveDate;
	private String partFrom;
	private String partNumber;
	private String partRev;
	private String partType;
	private String proofreader;
	private String setId;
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

	public String getDefaultWi() {
		return defaultWi;
	}

	public String getDescription() {
		return description;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartRev() {
		return partRev;
	}

	public String getPartType() {
		return partType;
	}

	public String getProofreader() {
		return proofreader;
	}

	public String getSetId() {
		return setId;
	}

	public String getStatus() {
		return status;
	}

	public String getWorkInstructionRev() {
		return workInstructionRev;
	}
}
