/*
 * Read-only row holding a bill, description, drawing, hold value and BigDecimal part quantity.
 * Nothing in the class assigns them, so a new instance returns null from every getter, and
 * equality is Object identity.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ToolWhereUsedItemResult implements Serializable {

	private String bill;
	private String description;
	private String drawing;
	private String hold;
	private BigDecimal partQuantity;

	public String getBill() {
		return bill;
	}

	public String getDescription() {
		return description;
	}

	public String getDrawing() {
		return drawing;
	}

	public String getHold() {
		return hold;
	}

	public BigDecimal getPartQuantity() {
		return partQuantity;
	}
}
