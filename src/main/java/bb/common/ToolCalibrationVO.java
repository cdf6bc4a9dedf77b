/*
 * Describes one tool's calibration record: the part and serial number it covers, who it is
 * assigned to and where it is, the maker and model, the certificate, who inspected it, the last
 * and next inspection dates with the period between them, a status and a comment. Each setter
 * assigns its argument and each getter returns the field, with no checks or derived values.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class ToolCalibrationVO extends VO implements Serializable {

	private String assignedTo;
	private String certificationNumber;
	private String comment;
	/**
	 * Boxed Long, so it is null until setIi is called.
	 */
	private Long ii;
	private String inspectedBy;
	/**
	 * inspectionPeriod is free text and is not used to compute nextInspection; lastInspection and
	 * nextInspection are set separately, so nothing here keeps the three in step.
	 */
	private String inspectionPeriod;
	/**
	 * Both inspection dates are stored by reference, so changing a Date after passing it to a
	 * setter changes this record too.
	 */
	private Date lastInspection;
	private String location;
	private String manufacturerName;
	private String modelNumber;
	private Date nextInspection;
	private String partNumber;
	private String partType;
	private String serialNumber;
	/**
	 * status is free text; no set of allowed values is enforced here.
	 */
	private String status;

	public String getAssignedTo() {
		return assignedTo;
	}

	public void setAssignedTo(String assignedTo) {
		this.assignedTo = assignedTo;
	}

	public String getCertificationNumber() {
		return certificationNumber;
	}

	public void setCertificationNumber(String certificationNumber) {
		this.certificationNumber = certificationNumber;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Long getIi() {
		return ii;
	}

	public void setIi(Long ii) {
		this.ii = ii;
	}

	public String getInspectedBy() {
		return inspectedBy;
	}

	public void setInspectedBy(String inspectedBy) {
		this.inspectedBy = inspectedBy;
	}

	public String getInspectionPeriod() {
		return inspectionPeriod;
	}

	public void setInspectionPeriod(String inspectionPeriod) {
		this.inspectionPeriod = inspectionPeriod;
	}

	public Date getLastInspection() {
		return lastInspection;
	}

	public void setLastInspection(Date lastInspection) {
		this.lastInspection = lastInspection;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getManufacturerName() {
		return manufacturerName;
	}

	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}

	public String getModelNumber() {
		return modelNumber;
	}

	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}

	public Date getNextInspection() {
		return nextInspection;
	}

	public void setNextInspection(Date nextInspection) {
		this.nextInspection = nextInspection;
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

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
