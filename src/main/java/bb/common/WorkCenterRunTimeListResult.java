/*
 * Read-only row whose fields are never assigned inside the class. Each getter returns null until
 * reflection or deserialization fills the field.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of the work center run times (WorkCenterRunTimeListUI, WorkInstructionWCRunTimeListUI): a
 * time card at the work center, its WO item, part, employee and times.
 */
public class WorkCenterRunTimeListResult implements Serializable {

	private String employeeId;
	private String employeeName;
	private String partNumber;
	private String partType;
	/**
	 * Held as a BigDecimal, so a fractional quantity is kept exactly.
	 */
	private BigDecimal quantity;
	/**
	 * timeOn and timeOff are stored separately. No duration is computed here, and nothing checks
	 * that timeOff follows timeOn or is set at all.
	 */
	private Date timeOff;
	private Date timeOn;
	private String workCenter;
	private String workInsctructionSequence;
	private String workOrderItemNumber;
	private String workOrderNumber;

	public String getEmployeeId() {
		return employeeId;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public Date getTimeOff() {
		return timeOff;
	}

	public Date getTimeOn() {
		return timeOn;
	}

	public String getWorkCenter() {
		return workCenter;
	}

	public String getWorkInsctructionSequence() {
		return workInsctructionSequence;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}
}
