/*
 * Wraps a single received quantity as a BigDecimal, which is null on a new instance.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class RMAReceiverResult implements Serializable {

	private BigDecimal receivedQuantity;

	public BigDecimal getReceivedQuantity() {
		return receivedQuantity;
	}
}
