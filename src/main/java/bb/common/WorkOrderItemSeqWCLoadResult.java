/*
 * Describes one sequence step of a work order item at a work center, with planned and actual
 * dates, hours, progress and a finished flag. WorkOrderItemWCLoadResult keeps a list of these per
 * item, and every field has a plain getter and setter with no checks.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WorkOrderItemSeqWCLoadResult implements Serializable {

	/**
	 * Actual dates are separate from the planned startDate and endDate and stay null until set; no
	 * order between start and end is checked.
	 */
	private Date actualEndDate;
	private Date actualStartDate;
	/**
	 * A primitive double, so it reads 0.0 when never set; no range is enforced.
	 */
	private double completePercent;
	private Date endDate;
	private boolean finish;
	private BigDecimal hours;
	private WorkOrderItemPK pk;
	/**
	 * Held as a string, so sorting by it is lexical: "10" comes before "9".
	 */
	private String seqNumber;
	private Date startDate;
	private String workCenter;
	private int workCenterItem;

	public Date getActualEndDate() {
		return actualEndDate;
	}

	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public Date getActualStartDate() {
		return actualStartDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public double getCompletePercent() {
		return completePercent;
	}

	public void setCompletePercent(double completePercent) {
		this.completePercent = completePercent;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public boolean isFinish() {
		return finish;
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
	}

	public BigDecimal getHours() {
		return hours;
	}

	public void setHours(BigDecimal hours) {
		this.hours = hours;
	}

	public WorkOrderItemPK getPk() {
		return pk;
	}

	public void setPk(WorkOrderItemPK pk) {
		this.pk = pk;
	}

	public String getSeqNumber() {
		return seqNumber;
	}

	public void setSeqNumber(String seqNumber) {
		this.seqNumber = seqNumber;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getWorkCenter() {
		return workCenter;
	}

	public void setWorkCenter(String workCenter) {
		this.workCenter = workCenter;
	}

	public int getWorkCenterItem() {
		return workCenterItem;
	}

	public void setWorkCenterItem(int workCenterItem) {
		this.workCenterItem = workCenterItem;
	}
}
