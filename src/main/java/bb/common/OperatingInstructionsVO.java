/*
 * Gathers one operating-instructions record: identifying numbers, descriptive text, inspection and
 * resolution results, signatures, dates, a quantity, a type reference and several child
 * collections. Most fields have a plain getter and setter that store and return the reference
 * unchanged; some, such as endDate, startDate, staff, staffSign, inspectionReportNumber,
 * relatedInspectorSign and operatingInstructionsNumber, have only getters and are never assigned
 * in this class. The child sets start as empty HashSets, so their getters return non-null until a
 * setter replaces them.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class OperatingInstructionsVO extends VO implements Serializable {

	private String drawingNumber;
	private Date endDate;
	private String inspectionContent;
	/**
	 * Plain boolean, so it reads false until set; unlike the object fields it can never be null.
	 */
	private boolean inspectionOutputFile;
	private String inspectionOutputFileNumber;
	private String inspectionReportNumber;
	private String inspectionResult;
	/**
	 * Also a primitive boolean defaulting to false.
	 */
	private boolean operatingEnvironment;
	private String operatingInstructionsDescription;
	/**
	 * Typed set of inspect-method items; initialised empty so callers can add to it directly
	 * without a null check.
	 */
	private Set<OperatingInstructionsInspectMethodItemVO> operatingInstructionsInspectMethodItems = new HashSet<OperatingInstructionsInspectMethodItemVO>();
	/**
	 * Raw Set: the compiler does not check the element type, so callers must know what it holds
	 * and cast on reading.
	 */
	private Set operatingInstructionsInspectResultItems = new HashSet();
	private Set<OperatingInstructionsInspectStandardItemVO> operatingInstructionsInspectStandardItems = new HashSet<OperatingInstructionsInspectStandardItemVO>();
	/**
	 * Manual item links for this record, each holding a key and a manual reference.
	 */
	private Set<OperatingInstructionsManualItemVO> operatingInstructionsManuals = new HashSet<OperatingInstructionsManualItemVO>();
	private String operatingInstructionsNotes;
	private String operatingInstructionsNumber;
	/**
	 * The type object and its id are stored separately; setting one does not update the other, so
	 * callers keep them consistent.
	 */
	private OperatingInstructionsTypeVO operatingInstructionsType;
	private Integer operatingInstructionsTypeId;
	/**
	 * Raw set with only a getter: the initial empty HashSet is the only instance it holds through
	 * this class, so callers fill it by mutating the returned set.
	 */
	private Set operatingOutputFiles = new HashSet();
	private String operatingProcessNotes;
	private String operatingProcessRecord;
	private String pickListOrderNumber;
	private String project;
	/**
	 * Quantity as BigDecimal; it starts null, unlike a primitive, so readers must handle an unset
	 * value.
	 */
	private BigDecimal quantity;
	private String relatedInspectorSign;
	private String resolveResult;
	private String resolveResultSign;
	private String responsibility;
	private String serial;
	private String staff;
	private String staffSign;
	private Date startDate;
	private String status;
	private String workOrderAndItemNumber;

	public String getDrawingNumber() {
		return drawingNumber;
	}

	public void setDrawingNumber(String drawingNumber) {
		this.drawingNumber = drawingNumber;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getInspectionContent() {
		return inspectionContent;
	}

	public void setInspectionContent(String inspectionContent) {
		this.inspectionContent = inspectionContent;
	}

	/**
	 * The boolean getter follows the is-prefix bean convention, so property tools see it as
	 * inspectionOutputFile.
	 */
	public boolean isInspectionOutputFile() {
		return inspectionOutputFile;
	}

	public void setInspectionOutputFile(boolean inspectionOutputFile) {
		this.inspectionOutputFile = inspectionOutputFile;
	}

	public String getInspectionOutputFileNumber() {
		return inspectionOutputFileNumber;
	}

	public void setInspectionOutputFileNumber(String inspectionOutputFileNumber) {
		this.inspectionOutputFileNumber = inspectionOutputFileNumber;
	}

	public String getInspectionReportNumber() {
		return inspectionReportNumber;
	}

	public String getInspectionResult() {
		return inspectionResult;
	}

	public void setInspectionResult(String inspectionResult) {
		this.inspectionResult = inspectionResult;
	}

	public boolean isOperatingEnvironment() {
		return operatingEnvironment;
	}

	public void setOperatingEnvironment(boolean operatingEnvironment) {
		this.operatingEnvironment = operatingEnvironment;
	}

	public String getOperatingInstructionsDescription() {
		return operatingInstructionsDescription;
	}

	public void setOperatingInstructionsDescription(String operatingInstructionsDescription) {
		this.operatingInstructionsDescription = operatingInstructionsDescription;
	}

	public Set<OperatingInstructionsInspectMethodItemVO> getOperatingInstructionsInspectMethodItems() {
		return operatingInstructionsInspectMethodItems;
	}

	/**
	 * Stores the caller's set itself rather than a copy, so later changes made through either
	 * reference are shared; passing null makes the getter return null.
	 */
	public void setOperatingInstructionsInspectMethodItems(Set<OperatingInstructionsInspectMethodItemVO> operatingInstructionsInspectMethodItems) {
		this.operatingInstructionsInspectMethodItems = operatingInstructionsInspectMethodItems;
	}

	public Set getOperatingInstructionsInspectResultItems() {
		return operatingInstructionsInspectResultItems;
	}

	/**
	 * Same replacement rule as the other set setters; any set may be stored here because the type
	 * is raw.
	 */
	public void setOperatingInstructionsInspectResultItems(Set operatingInstructionsInspectResultItems) {
		this.operatingInstructionsInspectResultItems = operatingInstructionsInspectResultItems;
	}

	public Set<OperatingInstructionsInspectStandardItemVO> getOperatingInstructionsInspectStandardItems() {
		return operatingInstructionsInspectStandardItems;
	}

	public void setOperatingInstructionsInspectStandardItems(Set<OperatingInstructionsInspectStandardItemVO> operatingInstructionsInspectStandardItems) {
		this.operatingInstructionsInspectStandardItems = operatingInstructionsInspectStandardItems;
	}

	public Set<OperatingInstructionsManualItemVO> getOperatingInstructionsManuals() {
		return operatingInstructionsManuals;
	}

	/**
	 * Replaces the manual set by reference; the previous set is dropped, not merged.
	 */
	public void setOperatingInstructionsManuals(Set<OperatingInstructionsManualItemVO> operatingInstructionsManuals) {
		this.operatingInstructionsManuals = operatingInstructionsManuals;
	}

	public String getOperatingInstructionsNotes() {
		return operatingInstructionsNotes;
	}

	public void setOperatingInstructionsNotes(String operatingInstructionsNotes) {
		this.operatingInstructionsNotes = operatingInstructionsNotes;
	}

	public String getOperatingInstructionsNumber() {
		return operatingInstructionsNumber;
	}

	public OperatingInstructionsTypeVO getOperatingInstructionsType() {
		return operatingInstructionsType;
	}

	public void setOperatingInstructionsType(OperatingInstructionsTypeVO operatingInstructionsType) {
		this.operatingInstructionsType = operatingInstructionsType;
	}

	public Integer getOperatingInstructionsTypeId() {
		return operatingInstructionsTypeId;
	}

	/**
	 * Only updates the stored id; the type object held in operatingInstructionsType is left as it
	 * was.
	 */
	public void setOperatingInstructionsTypeId(Integer operatingInstructionsTypeId) {
		this.operatingInstructionsTypeId = operatingInstructionsTypeId;
	}

	/**
	 * Returns the live set, not a copy; additions made through it change this object's state.
	 */
	public Set getOperatingOutputFiles() {
		return operatingOutputFiles;
	}

	public String getOperatingProcessNotes() {
		return operatingProcessNotes;
	}

	public void setOperatingProcessNotes(String operatingProcessNotes) {
		this.operatingProcessNotes = operatingProcessNotes;
	}

	public String getOperatingProcessRecord() {
		return operatingProcessRecord;
	}

	public void setOperatingProcessRecord(String operatingProcessRecord) {
		this.operatingProcessRecord = operatingProcessRecord;
	}

	public String getPickListOrderNumber() {
		return pickListOrderNumber;
	}

	public void setPickListOrderNumber(String pickListOrderNumber) {
		this.pickListOrderNumber = pickListOrderNumber;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getRelatedInspectorSign() {
		return relatedInspectorSign;
	}

	public String getResolveResult() {
		return resolveResult;
	}

	public void setResolveResult(String resolveResult) {
		this.resolveResult = resolveResult;
	}

	public String getResolveResultSign() {
		return resolveResultSign;
	}

	public void setResolveResultSign(String resolveResultSign) {
		this.resolveResultSign = resolveResultSign;
	}

	public String getResponsibility() {
		return responsibility;
	}

	public void setResponsibility(String responsibility) {
		this.responsibility = responsibility;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getStaff() {
		return staff;
	}

	public String getStaffSign() {
		return staffSign;
	}

	public Date getStartDate() {
		return startDate;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Status is a free-form string; no set of allowed values is enforced here.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getWorkOrderAndItemNumber() {
		return workOrderAndItemNumber;
	}

	/**
	 * Stores a single combined string; nothing here splits it into work order and item parts.
	 */
	public void setWorkOrderAndItemNumber(String workOrderAndItemNumber) {
		this.workOrderAndItemNumber = workOrderAndItemNumber;
	}
}
