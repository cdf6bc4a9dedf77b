/*
 * Carries a description and a qtyAssy amount, both read through getters and null until assigned
 * outside the class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WorkOrderReceiverVO extends VO implements Serializable {

	private String description;
	private BigDecimal qtyAssy;

	public String getDescription() {
		return description;
	}

	public BigDecimal getQtyAssy() {
		return qtyAssy;
	}
}
