/*
 * Read-only row pairing a non-conformance code with its reject quantity and reject percent, both
 * BigDecimal; no code here sets them.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class NCQRejectResult implements Serializable {

	private String nonConformanceCode;
	private BigDecimal rejectPercent;
	private BigDecimal rejectQuantity;

	public String getNonConformanceCode() {
		return nonConformanceCode;
	}

	public BigDecimal getRejectPercent() {
		return rejectPercent;
	}

	public BigDecimal getRejectQuantity() {
		return rejectQuantity;
	}
}
