/*
 * Records one time entry on a work order item: employee, work center, instruction sequence, part,
 * on and off times, hours, quantities and cost. The item is named by two plain strings, from which
 * a key can be built as new WorkOrderItemPK(getWorkOrderNumber(), getWorkOrderItemNumber()). No
 * field is derived from another, so whoever fills the entry must keep hours, times and cost
 * consistent.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WorkOrderItemTimeDetailVO extends VO implements Serializable {

	private String comments;
	/**
	 * cost is set on its own; the class does not price hours, so changing hours leaves cost as it
	 * was.
	 */
	private BigDecimal cost;
	private String description;
	private String employee;
	private String employeeId;
	/**
	 * Has no setter, so it reads false unless the field is assigned outside the class's own
	 * methods.
	 */
	private boolean employeeLaborCost;
	/**
	 * Estimated hours are kept apart from the recorded hours; neither limits the other.
	 */
	private BigDecimal estHours;
	private BigDecimal hours;
	private Long ii;
	private String lot;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * qty and reject are independent; nothing checks that reject stays within qty.
	 */
	private BigDecimal qty;
	private BigDecimal reject;
	private String serialNumber;
	/**
	 * timeOff and timeOn do not feed hours: an entry from 08:00 to 10:30 keeps whatever hours were
	 * set, not 2.5, and no order between the two times is checked.
	 */
	private Date timeOff;
	private Date timeOn;
	private String workCenter;
	private String workInstructionSequence;
	private String workOrderItemNumber;
	private String workOrderNumber;

	public void setComments(String comments) {
		this.comments = comments;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public boolean isEmployeeLaborCost() {
		return employeeLaborCost;
	}

	public void setEstHours(BigDecimal estHours) {
		this.estHours = estHours;
	}

	public BigDecimal getHours() {
		return hours;
	}

	public void setHours(BigDecimal hours) {
		this.hours = hours;
	}

	public Long getIi() {
		return ii;
	}

	public void setLot(String lot) {
		this.lot = lot;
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

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public BigDecimal getReject() {
		return reject;
	}

	public void setReject(BigDecimal reject) {
		this.reject = reject;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public Date getTimeOff() {
		return timeOff;
	}

	public void setTimeOff(Date timeOff) {
		this.timeOff = timeOff;
	}

	public Date getTimeOn() {
		return timeOn;
	}

	/**
	 * Stores the caller's Date itself, so later changes to that Date show up in this entry.
	 */
	public void setTimeOn(Date timeOn) {
		this.timeOn = timeOn;
	}

	public String getWorkCenter() {
		return workCenter;
	}

	public void setWorkCenter(String workCenter) {
		this.workCenter = workCenter;
	}

	public String getWorkInstructionSequence() {
		return workInstructionSequence;
	}

	public void setWorkInstructionSequence(String workInstructionSequence) {
		this.workInstructionSequence = workInstructionSequence;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public void setWorkOrderItemNumber(String workOrderItemNumber) {
		this.workOrderItemNumber = workOrderItemNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public String getComments() {
		return comments;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getEstHours() {
		return estHours;
	}

	public String getLot() {
		return lot;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setWorkOrderNumber(String workOrderNumber) {
		this.workOrderNumber = workOrderNumber;
	}
}
