/*
 * One row of labor cost for a work order item: the order and item numbers, the part number, type
 * and origin, a description, an entry date, a vendor id and the total manufacturing time.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WorkOrderItemLaborCostListResult implements Serializable {

	/**
	 * totalMfgTime is the only field with a setter; all others are read-only here.
	 */
	private BigDecimal totalMfgTime;
	private String workOrderNumber;
	private String workOrderItemNumber;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String description;
	private Date entered;
	private String vendorId;

	public BigDecimal getTotalMfgTime() {
		return totalMfgTime;
	}

	public void setTotalMfgTime(BigDecimal totalMfgTime) {
		this.totalMfgTime = totalMfgTime;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getDescription() {
		return description;
	}

	public Date getEntered() {
		return entered;
	}

	public String getVendorId() {
		return vendorId;
	}
}
