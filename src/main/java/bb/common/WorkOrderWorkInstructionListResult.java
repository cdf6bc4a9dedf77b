/*
 * Read-only row of a work-instruction listing: work order and item numbers, description, status
 * and two dates. With getters only and no constructor arguments, each field stays null unless
 * something outside these methods sets it.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WorkOrderWorkInstructionListResult implements Serializable {

	private String workOrderNumber;
	private String workOrderItemNumber;
	private String description;
	private String status;
	private Date requiredDate;
	private Date shipDate;

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public String getDescription() {
		return description;
	}

	public String getStatus() {
		return status;
	}

	public Date getRequiredDate() {
		return requiredDate;
	}

	public Date getShipDate() {
		return shipDate;
	}
}
