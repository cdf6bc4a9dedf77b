/*
 * Read-only load detail line: hours and quantity for one work order item number and part. Only
 * reflection or deserialization can fill its fields.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WCLoadDetailResult implements Serializable {

	private BigDecimal hours;
	private String workOrderNumber;
	private String workOrderItemNumber;
	private String partNumber;
	private String partType;
	private BigDecimal quantity;

	public BigDecimal getHours() {
		return hours;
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

	public BigDecimal getQuantity() {
		return quantity;
	}
}
