/*
 * Holds one preventive action request: the part concerned, the department, condition and
 * description, the proposed action, the due date, the people who entered, noted, acknowledged,
 * proposed and approved it, close-out details, status, and its set of items. dateEntered is
 * stamped when the object is built and is only read after that. parNumber has a getter only; every
 * other field has both a getter and a setter.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PreventiveActionRequestVO extends VO implements Serializable {

	private String acknowledgedBy;
	private String approvedBy;
	private String closedOutApproval;
	private String closedOutComments;
	/**
	 * The close-out fields (approval, comments, date and private notes) stay null until they are
	 * set, so a null here can mark a request that has not been closed out.
	 */
	private Date closedOutDate;
	private String closedOutPrivateNotes;
	private String conditionDescription;
	/**
	 * Filled from BB2TimeFactory.getBB2Time() as each instance is constructed, so every new
	 * request carries its creation time. There is no setter, so the getter returns the only handle
	 * on this Date object.
	 */
	private Date dateEntered = BB2TimeFactory.getBB2Time();
	private String departmentId;
	private String departmentName;
	private String description;
	/**
	 * dueDate is stored independently of dateEntered. Nothing here keeps the due date after the
	 * entry date.
	 */
	private Date dueDate;
	private String enteredBy;
	private String notedBy;
	private String parNumber;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * Begins as an empty HashSet, so a new request reports no items rather than null. Membership
	 * and duplicates follow the elements' own equals and hashCode.
	 */
	private Set preventiveActionRequestItems = new HashSet();
	private String proposedAction;
	private String proposedBy;
	private String status;

	public String getAcknowledgedBy() {
		return acknowledgedBy;
	}

	public void setAcknowledgedBy(String acknowledgedBy) {
		this.acknowledgedBy = acknowledgedBy;
	}

	public String getApprovedBy() {
		return approvedBy;
	}

	public void setApprovedBy(String approvedBy) {
		this.approvedBy = approvedBy;
	}

	public String getClosedOutApproval() {
		return closedOutApproval;
	}

	public void setClosedOutApproval(String closedOutApproval) {
		this.closedOutApproval = closedOutApproval;
	}

	public String getClosedOutComments() {
		return closedOutComments;
	}

	public void setClosedOutComments(String closedOutComments) {
		this.closedOutComments = closedOutComments;
	}

	public Date getClosedOutDate() {
		return closedOutDate;
	}

	public void setClosedOutDate(Date closedOutDate) {
		this.closedOutDate = closedOutDate;
	}

	public String getClosedOutPrivateNotes() {
		return closedOutPrivateNotes;
	}

	public void setClosedOutPrivateNotes(String closedOutPrivateNotes) {
		this.closedOutPrivateNotes = closedOutPrivateNotes;
	}

	public String getConditionDescription() {
		return conditionDescription;
	}

	public void setConditionDescription(String conditionDescription) {
		this.conditionDescription = conditionDescription;
	}

	public Date getDateEntered() {
		return dateEntered;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public String getEnteredBy() {
		return enteredBy;
	}

	public void setEnteredBy(String enteredBy) {
		this.enteredBy = enteredBy;
	}

	public String getNotedBy() {
		return notedBy;
	}

	public void setNotedBy(String notedBy) {
		this.notedBy = notedBy;
	}

	public String getParNumber() {
		return parNumber;
	}

	public String getPartFrom() {
		return partFrom;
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

	public Set getPreventiveActionRequestItems() {
		return preventiveActionRequestItems;
	}

	/**
	 * Replaces the whole set by reference. Items held in the old set are not carried over, and
	 * passing null makes the getter return null.
	 */
	public void setPreventiveActionRequestItems(Set preventiveActionRequestItems) {
		this.preventiveActionRequestItems = preventiveActionRequestItems;
	}

	public String getProposedAction() {
		return proposedAction;
	}

	public void setProposedAction(String proposedAction) {
		this.proposedAction = proposedAction;
	}

	public String getProposedBy() {
		return proposedBy;
	}

	public void setProposedBy(String proposedBy) {
		this.proposedBy = proposedBy;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
