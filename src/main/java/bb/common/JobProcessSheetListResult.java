/*
 * Holds one row of a job process sheet list, keyed by a work order item and a part, with its due
 * date and quantity. All fields are getter-only, and getDueDate returns the mutable Date itself.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class JobProcessSheetListResult implements Serializable {

	private Date dueDate;
	private String partFrom;
	private PartPK partPk;
	private BigDecimal quantity;
	private WorkOrderItemPK woItemItemPk;

	public Date getDueDate() {
		return dueDate;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public WorkOrderItemPK getWoItemItemPk() {
		return woItemItemPk;
	}
}
