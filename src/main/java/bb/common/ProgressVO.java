/*
 * Carries a work order quantity and a total finished quantity, both read-only BigDecimals that are
 * null when unset.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProgressVO extends VO implements Serializable {

	private BigDecimal seqTotalFinishedQty;
	private BigDecimal workOrderQty;

	public BigDecimal getSeqTotalFinishedQty() {
		return seqTotalFinishedQty;
	}

	public BigDecimal getWorkOrderQty() {
		return workOrderQty;
	}
}
