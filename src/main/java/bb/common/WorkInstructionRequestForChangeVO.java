/*
 * Holds one request to change a work instruction: the part and set it concerns, who raised it and
 * when, its due and effective dates, its approval, its status, and whether and when the
 * instruction was revised in answer. Each field is stored as given, with no checks and no derived
 * values. Any date may be null, and no order is enforced between originatedDate, dueDate,
 * effectiveDate and approvedDate.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WorkInstructionRequestForChangeVO extends VO implements Serializable {

	private String approvedBy;
	private Date approvedDate;
	private String descriptionOfChange;
	private Date dueDate;
	private Date effectiveDate;
	private Date originatedDate;
	private String originator;
	/**
	 * partNumber, partType, partFrom and setId are four loose strings rather than a
	 * WorkInstructionPK, and this class does not override equals, so two requests compare by
	 * identity.
	 */
	private String partFrom;
	private String partNumber;
	private String partType;
	private String rfcNumber;
	private String setId;
	private String status;
	/**
	 * wasWiRevised is a String, not a boolean, so its allowed values are whatever callers store,
	 * and code that reads it must compare text.
	 */
	private String wasWiRevised;
	private String wiDescription;
	/**
	 * The revision date is kept apart from wasWiRevised, and nothing here keeps the two
	 * consistent.
	 */
	private Date wiRevisedDate;
	/**
	 * The sequence and the work center are plain strings here, not a WorkInstructionSequencePK.
	 */
	private String wiSequence;
	private String workCenterId;

	/**
	 * approvedBy and approvedDate are set independently, and setting one does not fill the other.
	 */
	public String getApprovedBy() {
		return approvedBy;
	}

	public void setApprovedBy(String approvedBy) {
		this.approvedBy = approvedBy;
	}

	public Date getApprovedDate() {
		return approvedDate;
	}

	public void setApprovedDate(Date approvedDate) {
		this.approvedDate = approvedDate;
	}

	public String getDescriptionOfChange() {
		return descriptionOfChange;
	}

	public void setDescriptionOfChange(String descriptionOfChange) {
		this.descriptionOfChange = descriptionOfChange;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getOriginatedDate() {
		return originatedDate;
	}

	public void setOriginatedDate(Date originatedDate) {
		this.originatedDate = originatedDate;
	}

	public String getOriginator() {
		return originator;
	}

	public void setOriginator(String originator) {
		this.originator = originator;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String getRfcNumber() {
		return rfcNumber;
	}

	public String getSetId() {
		return setId;
	}

	public void setSetId(String setId) {
		this.setId = setId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getWasWiRevised() {
		return wasWiRevised;
	}

	public void setWasWiRevised(String wasWiRevised) {
		this.wasWiRevised = wasWiRevised;
	}

	public String getWiDescription() {
		return wiDescription;
	}

	public Date getWiRevisedDate() {
		return wiRevisedDate;
	}

	public void setWiRevisedDate(Date wiRevisedDate) {
		this.wiRevisedDate = wiRevisedDate;
	}

	public String getWiSequence() {
		return wiSequence;
	}

	public void setWiSequence(String wiSequence) {
		this.wiSequence = wiSequence;
	}

	public String getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(String workCenterId) {
		this.workCenterId = workCenterId;
	}
}
