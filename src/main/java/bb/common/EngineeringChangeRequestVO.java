package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Identity is the request number alone: equals, hashCode and uniqueStr use only that, so two
 * objects that differ in every other field still compare equal.
 */
public class EngineeringChangeRequestVO extends VO implements Serializable {

	private String engineeringChangeRequestNumber;

	/**
	 * Each new object gets separate BB2TimeFactory values for its due, last change, request and
	 * closed-out dates, so these four dates are always set and can differ slightly from one
	 * another.
	 */
	private Date dueDate = BB2TimeFactory.getBB2Time();

	private String lastUser = "";

	private Date lastChangeDate = BB2TimeFactory.getBB2Time();

	/**
	 * The version starts at 0.
	 */
	private Integer version = new Integer(0);

	/**
	 * A new request starts as "OPEN" with priority "3"; other code that checks status or priority
	 * must use these same strings.
	 */
	private String status = "OPEN";

	private Date ecrDate = BB2TimeFactory.getBB2Time();

	private String originator = "";

	private String description = "";

	private String approved = "";

	private String partNumber = "";

	/**
	 * partType and approvedDate are the only fields left null by default; every other String field
	 * starts as "", so code that reads them must handle null.
	 */
	private String partType;

	private String revision = "";

	private String changedByEngineer = "";

	private String engineeringChangeNoticeNumber = "";

	/**
	 * The closed-out date is filled in even while the request is open, so a non-null value does
	 * not show that the request was closed.
	 */
	private Date closedOutDate = BB2TimeFactory.getBB2Time();

	private String closedOutPrivateNotes = "";

	private String dispositionOfChange = "";

	private String partFrom = "";
	
	private Date approvedDate = null;
	
	private String ecrPriority = "3";
	
	/**
	 * This is a raw Set and the setter replaces it without copying, so the caller and this object
	 * share one collection and any element type is accepted.
	 */
	private Set engineeringChangeRequestDocuments = new HashSet();
	
	public String getEngineeringChangeRequestNumber() {
		return this.engineeringChangeRequestNumber;
	}

	public void setEngineeringChangeRequestNumber(String engineeringChangeRequestNumber) {
		this.engineeringChangeRequestNumber = engineeringChangeRequestNumber;
	}

	/**
	 * @return Returns the dueDate.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * @param dueDate
	 *            The dueDate to set.
	 */
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	/**
	 * @return Returns the lastUser.
	 */
	public String getLastUser() {
		return lastUser;
	}

	public void setLastUser(String lastUser) {
		this.lastUser = lastUser;
	}

	/**
	 * @return Returns the lastChangeDate.
	 */
	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	/**
	 * @param lastChangeDate
	 *            The lastChangeDate to set.
	 */
	public void setLastChangeDate(Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}

	/**
	 * @return Returns the status.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            The status to set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return Returns the ecrDate.
	 */
	public Date getEcrDate() {
		return ecrDate;
	}

	/**
	 * @param ecrDate
	 *            The ecrDate to set.
	 */
	public void setEcrDate(Date ecrDate) {
		this.ecrDate = ecrDate;
	}

	/**
	 * @return Returns the originator.
	 */
	public String getOriginator() {
		return originator;
	}

	/**
	 * @param originator
	 *            The originator to set.
	 */
	public void setOriginator(String originator) {
		this.originator = originator;
	}

	/**
	 * @return Returns the description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            The description to set.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return Returns the approved.
	 */
	public String getApproved() {
		return approved;
	}

	/**
	 * @param approved
	 *            The approved to set.
	 */
	public void setApproved(String approved) {
		this.approved = approved;
	}

	/**
	 * @return Returns the partNumber.
	 */
	public String getPartNumber() {
		return partNumber;
	}

	/**
	 * @param partNumber
	 *            The partNumber to set.
	 */
	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	/**
	 * @return Returns the partType.
	 */
	public String getPartType() {
		return partType;
	}

	/**
	 * @param partType
	 *            The partType to set.
	 */
	public void setPartType(String partType) {
		this.partType = partType;
	}

	/**
	 * @return Returns the revision.
	 */
	public String getRevision() {
		return revision;
	}

	/**
	 * @param revision
	 *            The revision to set.
	 */
	public void setRevision(String revision) {
		this.revision = revision;
	}

	/**
	 * @return Returns the changedByEngineer.
	 */
	public String getChangedByEngineer() {
		return changedByEngineer;
	}

	/**
	 * @param changedByEngineer
	 *            The changedByEngineer to set.
	 */
	public void setChangedByEngineer(String changedByEngineer) {
		this.changedByEngineer = changedByEngineer;
	}

	/**
	 * @return Returns the engineeringChangeNoticeNumber.
	 */
	public String getEngineeringChangeNoticeNumber() {
		return engineeringChangeNoticeNumber;
	}

	/**
	 * @param engineeringChangeNoticeNumber
	 *            The engineeringChangeNoticeNumber to set.
	 */
	public void setEngineeringChangeNoticeNumber(String engineeringChangeNoticeNumber) {
		this.engineeringChangeNoticeNumber = engineeringChangeNoticeNumber;
	}

	/**
	 * @return Returns the closedOutDate.
	 */
	public Date getClosedOutDate() {
		return closedOutDate;
	}

	/**
	 * @param closedOutDate
	 *            The closedOutDate to set.
	 */
	public void setClosedOutDate(Date closedOutDate) {
		this.closedOutDate = closedOutDate;
	}

	/**
	 * @return Returns the closedOutPrivateNotes.
	 */
	public String getClosedOutPrivateNotes() {
		return closedOutPrivateNotes;
	}

	/**
	 * @param closedOutPrivateNotes
	 *            The closedOutPrivateNotes to set.
	 */
	public void setClosedOutPrivateNotes(String closedOutPrivateNotes) {
		this.closedOutPrivateNotes = closedOutPrivateNotes;
	}

	/**
	 * @return Returns the dispositionOfChange.
	 */
	public String getDispositionOfChange() {
		return dispositionOfChange;
	}

	/**
	 * @return Returns the partFrom.
	 */
	public String getPartFrom() {
		return partFrom;
	}

	/**
	 * @return Returns the version.
	 */
	public Integer getVersion() {
		return version;
	}

	/**
	 * @param dispositionOfChange
	 *            The dispositionOfChange to set.
	 */
	public void setDispositionOfChange(String dispositionOfChange) {
		this.dispositionOfChange = dispositionOfChange;
	}

	/**
	 * @param partFrom
	 *            The partFrom to set.
	 */
	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	/**
	 * @param version
	 *            The version to set.
	 */
	public void setVersion(Integer version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("engineeringChangeRequestNumber", getEngineeringChangeRequestNumber())
				.toString();
	}

	@Override
	public boolean equals(Object other) {
		// instanceof also accepts subclasses and returns false for null, and the comparison does
		// not call equals on this object's own fields.
		if (!(other instanceof EngineeringChangeRequestVO))
			return false;
		EngineeringChangeRequestVO castOther = (EngineeringChangeRequestVO) other;
		// If two objects both have a null request number they compare equal, so new, unnumbered
		// requests act as duplicates in a HashSet.
		return new EqualsBuilder().append(this.getEngineeringChangeRequestNumber(), castOther.getEngineeringChangeRequestNumber())
				.isEquals();
	}

	@Override
	public int hashCode() {
		// The hash is computed from the request number; changing the number while the object sits
		// in a hashed collection means it can no longer be found there.
		return new HashCodeBuilder().append(getEngineeringChangeRequestNumber()).toHashCode();
	}

	@Override
	public String uniqueStr() {
		// For example, request "ECR1" in this class gives
		// "bb.common.EngineeringChangeRequestVO#ECR1"; a null number gives the text "null" after
		// the "#".
		return getClass().getName() + "#" + getEngineeringChangeRequestNumber();
	}

	public Set getEngineeringChangeRequestDocuments() {
		return engineeringChangeRequestDocuments;
	}
	
	public void setEngineeringChangeRequestDocuments(Set engineeringChangeRequestDocuments) {
		this.engineeringChangeRequestDocuments = engineeringChangeRequestDocuments;
	}

	/**
	 * @return Returns the approvedDate.
	 */
	public Date getApprovedDate() {
		return approvedDate;
	}
	/**
	 * @param approvedDate The approvedDate to set.
	 */
	public void setApprovedDate(Date approvedDate) {
		this.approvedDate = approvedDate;
	}

	/**
	 * @return Returns the ecrPriority.
	 */
	public String getEcrPriority() {
		return ecrPriority;
	}
	/**
	 * @param ecrPriority The ecrPriority to set.
	 */
	public void setEcrPriority(String ecrPriority) {
		this.ecrPriority = ecrPriority;
	}
	
	
	
}
