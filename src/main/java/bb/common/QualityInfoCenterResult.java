/*
 * Carries quality summary figures: reject quantities for the current and previous month, counts of
 * open and past-due NCRs, and a QA total by cost. Only getters are declared, so a new instance
 * returns null for the three BigDecimal figures and 0 for both counts.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class QualityInfoCenterResult implements Serializable {

	private BigDecimal currentMonthRejectQty;
	private BigDecimal lastMonthRejectQty;
	private int openNcrCount;
	private int pastDueNcrCount;
	private BigDecimal totalInQaByCost;

	public BigDecimal getCurrentMonthRejectQty() {
		return currentMonthRejectQty;
	}

	public BigDecimal getLastMonthRejectQty() {
		return lastMonthRejectQty;
	}

	public int getOpenNcrCount() {
		return openNcrCount;
	}

	public int getPastDueNcrCount() {
		return pastDueNcrCount;
	}

	public BigDecimal getTotalInQaByCost() {
		return totalInQaByCost;
	}
}
