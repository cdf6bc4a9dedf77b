/*
 * Write-only carrier of planned and actual start and end dates and a completion percentage for one
 * work-instruction sequence, identified by a three-part WorkOrderWorkInstructionSequencePK.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WorkOrderWorkInstructionSequenceDateAgent implements Serializable {

	private Date actualEndDate;
	private Date actualStartDate;
	/**
	 * Reads 0.0 until setCompletePercent is called, and the setter checks no range.
	 */
	private double completePercent;
	private Date endDate;
	private WorkOrderWorkInstructionSequencePK pk;
	private Date startDate;
	/**
	 * An int, so it reads 0 rather than null when never set.
	 */
	private int workCenterItem;

	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public void setCompletePercent(double completePercent) {
		this.completePercent = completePercent;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setPk(WorkOrderWorkInstructionSequencePK pk) {
		this.pk = pk;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setWorkCenterItem(int workCenterItem) {
		this.workCenterItem = workCenterItem;
	}
}
