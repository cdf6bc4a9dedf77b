/*
 * Records one time card entry: the employee, the work order, item, sequence and work center worked
 * on, the part, the on, off, used and estimated times, finished and rejected quantities, and cost
 * figures. Each setter assigns its argument and each getter returns the field with no checks, so
 * totals such as seqTotalFinishedQty or totalCost hold whatever the caller computed.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TimeCardVO extends VO implements Serializable {

	private String comments;
	private BigDecimal cost;
	private String empID;
	private String empName;
	/**
	 * Quantities are BigDecimal, whose equals also compares scale (2.0 differs from 2.00), so
	 * compare them with compareTo when only the amount matters.
	 */
	private BigDecimal finishedQty;
	private BigDecimal hours;
	/**
	 * Primitive long, so a new card reads id 0 until setId is called and can never report a
	 * missing id as null.
	 */
	private long id;
	private String lastChangeBy;
	/**
	 * Date setters store the caller's object, not a copy, so later changes to that Date show
	 * through the getter that returns it.
	 */
	private Date lastChangeTime;
	private String partDescription;
	private String partNumber;
	private String partType;
	private BigDecimal rejectedQty;
	private Date requiredDate;
	/**
	 * seq is a String, so sequences compare as text: in a plain string comparison "10" comes
	 * before "9".
	 */
	private String seq;
	private String seqDescription;
	/**
	 * Primitive boolean and float default to false and 0.0f; the percent is a binary float, so a
	 * value like 0.1 is held only approximately.
	 */
	private boolean seqFinished;
	private float seqFinishedPercent;
	private BigDecimal seqTotalFinishedQty;
	private BigDecimal seqTotalRejectedQty;
	/**
	 * timeUsed is a Date like timeOn and timeOff; nothing here derives it from their difference,
	 * so each of the three is set on its own.
	 */
	private Date timeEstimated;
	private Date timeOff;
	private Date timeOn;
	private Date timeUsed;
	private BigDecimal totalCost;
	private String type;
	private String vendor;
	private String workCenter;
	private String workCenterDescription;
	private String workOrderItemNumber;
	private String workOrderItemStatus;
	private String workOrderNumber;
	/**
	 * workOrderQty, finishedQty and rejectedQty are independent fields; the class does not check
	 * that finished plus rejected stays within workOrderQty.
	 */
	private BigDecimal workOrderQty;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public String getEmpID() {
		return empID;
	}

	public void setEmpID(String empID) {
		this.empID = empID;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public BigDecimal getFinishedQty() {
		return finishedQty;
	}

	public void setFinishedQty(BigDecimal finishedQty) {
		this.finishedQty = finishedQty;
	}

	public void setHours(BigDecimal hours) {
		this.hours = hours;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getLastChangeBy() {
		return lastChangeBy;
	}

	public void setLastChangeBy(String lastChangeBy) {
		this.lastChangeBy = lastChangeBy;
	}

	public Date getLastChangeTime() {
		return lastChangeTime;
	}

	public void setLastChangeTime(Date lastChangeTime) {
		this.lastChangeTime = lastChangeTime;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public void setPartDescription(String partDescription) {
		this.partDescription = partDescription;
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

	public BigDecimal getRejectedQty() {
		return rejectedQty;
	}

	public void setRejectedQty(BigDecimal rejectedQty) {
		this.rejectedQty = rejectedQty;
	}

	public Date getRequiredDate() {
		return requiredDate;
	}

	public void setRequiredDate(Date requiredDate) {
		this.requiredDate = requiredDate;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getSeqDescription() {
		return seqDescription;
	}

	public void setSeqDescription(String seqDescription) {
		this.seqDescription = seqDescription;
	}

	public void setSeqFinished(boolean seqFinished) {
		this.seqFinished = seqFinished;
	}

	public void setSeqFinishedPercent(float seqFinishedPercent) {
		this.seqFinishedPercent = seqFinishedPercent;
	}

	public BigDecimal getSeqTotalFinishedQty() {
		return seqTotalFinishedQty;
	}

	public void setSeqTotalFinishedQty(BigDecimal seqTotalFinishedQty) {
		this.seqTotalFinishedQty = seqTotalFinishedQty;
	}

	public BigDecimal getSeqTotalRejectedQty() {
		return seqTotalRejectedQty;
	}

	public void setSeqTotalRejectedQty(BigDecimal seqTotalRejectedQty) {
		this.seqTotalRejectedQty = seqTotalRejectedQty;
	}

	public Date getTimeEstimated() {
		return timeEstimated;
	}

	public void setTimeEstimated(Date timeEstimated) {
		this.timeEstimated = timeEstimated;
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

	public void setTimeOn(Date timeOn) {
		this.timeOn = timeOn;
	}

	public Date getTimeUsed() {
		return timeUsed;
	}

	public void setTimeUsed(Date timeUsed) {
		this.timeUsed = timeUsed;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getWorkCenter() {
		return workCenter;
	}

	public void setWorkCenter(String workCenter) {
		this.workCenter = workCenter;
	}

	public void setWorkCenterDescription(String workCenterDescription) {
		this.workCenterDescription = workCenterDescription;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public void setWorkOrderItemNumber(String workOrderItemNumber) {
		this.workOrderItemNumber = workOrderItemNumber;
	}

	public String getWorkOrderItemStatus() {
		return workOrderItemStatus;
	}

	public void setWorkOrderItemStatus(String workOrderItemStatus) {
		this.workOrderItemStatus = workOrderItemStatus;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public void setWorkOrderNumber(String workOrderNumber) {
		this.workOrderNumber = workOrderNumber;
	}

	public BigDecimal getWorkOrderQty() {
		return workOrderQty;
	}

	public void setWorkOrderQty(BigDecimal workOrderQty) {
		this.workOrderQty = workOrderQty;
	}
}
