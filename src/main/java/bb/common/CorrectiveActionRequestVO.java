/*
 * Holds one corrective action request: its number, due date, audit fields, status, department,
 * part details, the reported condition, the proposed and approved action, close-out data, a
 * version, the part source, responsibility and attached documents. Most text fields start as empty
 * strings, three dates are stamped at construction, and status, part type, part source and version
 * get fixed starting values. Identity is the car number alone, used by equals, hashCode, toString
 * and uniqueStr. The ORDER_BY constants give sortable property names for listings.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * CorrectiveActionRequest entity.
 * 
 */
public class CorrectiveActionRequestVO extends
		bb.common.VO implements Serializable {
	
	/**
	 * Unlike the bill sort constants, these are bare property names with no alias, so they match a
	 * query that names these properties unqualified.
	 */
	public static final String ORDER_BY_CARNUMBER = "carNumber";
	public static final String ORDER_BY_DUEDATE = "dueDate";
	public static final String ORDER_BY_LASTCHANGEUSER = "lastChangeUser";
	public static final String ORDER_BY_LASTCHANGEDATE = "lastChangeDate";
	public static final String ORDER_BY_STATUS = "status";		
	public static final String ORDER_BY_DEPARTMENTID = "departmentId";
	public static final String ORDER_BY_PARTNUMBER = "partNumber";	
	public static final String ORDER_BY_DEPARTNAME = "departName";
	public static final String ORDER_BY_DATEENTERED = "dateEntered";
	
	/**
	 * The only field used for identity; it starts null, so new unsaved requests all compare equal
	 * to each other.
	 */
	private String carNumber;

	private Date dueDate;

	private String lastChangeUser;

	/**
	 * lastChangeDate, adate and dateEntered each call getBB2Time when the object is built, so a
	 * new request already carries those dates; lastChangeUser and the remaining dates start null.
	 */
	private Date lastChangeDate = BB2TimeFactory.getBB2Time();

	private Date adate = BB2TimeFactory.getBB2Time();

	/**
	 * Blank-string defaults let the getters return "" rather than null for these text fields until
	 * they are set.
	 */
	private String origin = "";

	private Date dateEntered = BB2TimeFactory.getBB2Time();

	private String enteredBy = "";

	/**
	 * A new request starts with status OPEN.
	 */
	private String status = "OPEN";

	private String departmentId = "";

	private String departName = "";	//the name of department

	private String partNumber = "";

	/**
	 * A new request starts with part type P/A unless the caller sets another value.
	 */
	private String partType = "P/A";

	private String modelNumber = "";

	private String revision = "";

	private String description = "";

	private String thirdParty = "";

	private String refDoc1 = "";

	private String refDoc2 = "";

	private String conditionDescription = "";

	private String conditionNotedBy = "";

	private String conditionAcknowledgedBy = "";

	private String proposedAction = "";

	private String proposedBy = "";

	private Date proposedActionDate;

	private String approvedBy = "";

	private Date implementionDue;

	private String closedOutBy = "";

	private Date closedOutDate;

	private String closedOutComments = "";

	private String closedOutPrivateNotes = "";
	
	/**
	 * Starts at 1; nothing in this class changes it except setVersion.
	 */
	private Integer version = new Integer(1);
	
	/**
	 * A new request starts with part source INVENTORY.
	 */
	private String partFrom = "INVENTORY";
	
	
	private String responsibility = "";
	
	/**
	 * Starts as an empty HashSet; the setter stores the given set itself in its place.
	 */
	private Set<OrderDocumentVO> acrDocuments = new HashSet<OrderDocumentVO>();

	// Constructors

	/** default constructor */
	public CorrectiveActionRequestVO() {
	}
	
	// Property accessors

	public String getCarNumber() {
		return this.carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public Date getDueDate() {
		return this.dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public String getLastChangeUser() {
		return this.lastChangeUser;
	}

	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}

	public Date getLastChangeDate() {
		return this.lastChangeDate;
	}

	public void setLastChangeDate(Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}

	public Date getAdate() {
		return this.adate;
	}

	public void setAdate(Date adate) {
		this.adate = adate;
	}

	public String getOrigin() {
		return this.origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public Date getDateEntered() {
		return this.dateEntered;
	}

	public void setDateEntered(Date dateEntered) {
		this.dateEntered = dateEntered;
	}

	public String getEnteredBy() {
		return this.enteredBy;
	}

	public void setEnteredBy(String enteredBy) {
		this.enteredBy = enteredBy;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDepartmentId() {
		return this.departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getDepartName() {
		return this.departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getPartNumber() {
		return this.partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return this.partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String getModelNumber() {
		return this.modelNumber;
	}

	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}

	public String getRevision() {
		return this.revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getThirdParty() {
		return this.thirdParty;
	}

	public void setThirdParty(String thirdParty) {
		this.thirdParty = thirdParty;
	}

	public String getRefDoc1() {
		return this.refDoc1;
	}

	public void setRefDoc1(String refDoc1) {
		this.refDoc1 = refDoc1;
	}

	public String getRefDoc2() {
		return this.refDoc2;
	}

	public void setRefDoc2(String refDoc2) {
		this.refDoc2 = refDoc2;
	}

	public String getConditionDescription() {
		return this.conditionDescription;
	}

	public void setConditionDescription(String conditionDescription) {
		this.conditionDescription = conditionDescription;
	}

	public String getConditionNotedBy() {
		return this.conditionNotedBy;
	}

	public void setConditionNotedBy(String conditionNotedBy) {
		this.conditionNotedBy = conditionNotedBy;
	}

	public String getConditionAcknowledgedBy() {
		return this.conditionAcknowledgedBy;
	}

	public void setConditionAcknowledgedBy(String conditionAcknowledgedBy) {
		this.conditionAcknowledgedBy = conditionAcknowledgedBy;
	}

	public String getProposedAction() {
		return this.proposedAction;
	}

	public void setProposedAction(String proposedAction) {
		this.proposedAction = proposedAction;
	}

	public String getProposedBy() {
		return this.proposedBy;
	}

	public void setProposedBy(String proposedBy) {
		this.proposedBy = proposedBy;
	}

	public Date getProposedActionDate() {
		return this.proposedActionDate;
	}

	public void setProposedActionDate(Date proposedActionDate) {
		this.proposedActionDate = proposedActionDate;
	}

	public String getApprovedBy() {
		return this.approvedBy;
	}

	public void setApprovedBy(String approvedBy) {
		this.approvedBy = approvedBy;
	}

	public Date getImplementionDue() {
		return this.implementionDue;
	}

	public void setImplementionDue(Date implementionDue) {
		this.implementionDue = implementionDue;
	}

	public String getClosedOutBy() {
		return this.closedOutBy;
	}

	public void setClosedOutBy(String closedOutBy) {
		this.closedOutBy = closedOutBy;
	}

	public Date getClosedOutDate() {
		return this.closedOutDate;
	}

	public void setClosedOutDate(Date closedOutDate) {
		this.closedOutDate = closedOutDate;
	}

	public String getClosedOutComments() {
		return this.closedOutComments;
	}

	public void setClosedOutComments(String closedOutComments) {
		this.closedOutComments = closedOutComments;
	}

	public String getClosedOutPrivateNotes() {
		return this.closedOutPrivateNotes;
	}

	public Integer getVersion() {
		return version;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setClosedOutPrivateNotes(String closedOutPrivateNotes) {
		this.closedOutPrivateNotes = closedOutPrivateNotes;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}
	
	/**
	 * Prints only the car number, so other fields never appear in its output.
	 */
	public String toString() {
		return new ToStringBuilder(this)
				.append("carNumber", getCarNumber()).toString();
	}

	/**
	 * Compares only carNumber; instanceof also admits subclasses, and two requests with null
	 * numbers are equal under EqualsBuilder.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof CorrectiveActionRequestVO) ) return false;
		CorrectiveActionRequestVO castOther = (CorrectiveActionRequestVO) other;
		return new EqualsBuilder()
				.append(this.getCarNumber(), castOther.getCarNumber())
				.isEquals();
	}	

	/**
	 * Hashes the same single field as equals, keeping the two consistent; changing carNumber while
	 * the object sits in a hash-based collection leaves it under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
				.append(getCarNumber())
				.toHashCode();
	}
	
	/**
	 * Joins the runtime class name and the car number with "#", for example
	 * "bb.common.CorrectiveActionRequestVO#C1"; a null number yields "#null", and a subclass
	 * yields its own class name.
	 */
	public String uniqueStr(){
		return getClass().getName() + "#" + getCarNumber();
	}

	/**
	 * @return the responsibility
	 */
	public String getResponsibility() {
		return responsibility;
	}

	/**
	 * @param responsibility the responsibility to set
	 */
	public void setResponsibility(String responsibility) {
		this.responsibility = responsibility;
	}

	/**
	 * @return the acrDocuments
	 */
	public Set<OrderDocumentVO> getAcrDocuments() {
		return acrDocuments;
	}

	/**
	 * @param acrDocuments the acrDocuments to set
	 */
	public void setAcrDocuments(Set<OrderDocumentVO> acrDocuments) {
		this.acrDocuments = acrDocuments;
	}
	
}
