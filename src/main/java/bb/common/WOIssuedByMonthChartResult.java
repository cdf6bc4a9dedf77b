/*
 * Groups WOIssuedByMonthResult entries with totalIssuedCost and totalRecCost sums.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class WOIssuedByMonthChartResult implements Serializable {

	/**
	 * Starts as null, not as an empty list. The two totals are held separately and are not summed
	 * from the list here.
	 */
	private ArrayList<WOIssuedByMonthResult> issuedByMonthList;
	private BigDecimal totalIssuedCost;
	private BigDecimal totalRecCost;

	public ArrayList<WOIssuedByMonthResult> getIssuedByMonthList() {
		return issuedByMonthList;
	}

	public BigDecimal getTotalIssuedCost() {
		return totalIssuedCost;
	}

	public BigDecimal getTotalRecCost() {
		return totalRecCost;
	}
}
