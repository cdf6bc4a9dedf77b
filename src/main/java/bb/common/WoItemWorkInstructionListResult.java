/*
 * Read-only row with workOrderNumber, workOrderItemNumber, part, description, quantity and status.
 * The class never assigns its fields, so the getters return null unless reflection or
 * deserialization fills them.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WoItemWorkInstructionListResult implements Serializable {

	private String description;
	private BB2Part part;
	private BigDecimal quantity;
	private String status;
	private String workOrderItemNumber;
	private String workOrderNumber;

	public String getDescription() {
		return description;
	}

	public BB2Part getPart() {
		return part;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public String getStatus() {
		return status;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}
}
