/*
 * Summary figures for work orders: amounts of open and past-due orders as BigDecimal, and counts
 * of open, past-due and part-hold orders as ints.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WorkOrderInfoCenterResult implements Serializable {

	private BigDecimal openWOAccount;
	private BigDecimal pastDueWOAccount;
	/**
	 * Counts are primitive ints, so an unset count reads 0 while an unset amount reads null.
	 */
	private int openWOCount;
	private int pastDueWOCount;
	private int withPartHoldWOCount;

	public BigDecimal getOpenWOAccount() {
		return openWOAccount;
	}

	public BigDecimal getPastDueWOAccount() {
		return pastDueWOAccount;
	}

	public int getOpenWOCount() {
		return openWOCount;
	}

	public int getPastDueWOCount() {
		return pastDueWOCount;
	}

	public int getWithPartHoldWOCount() {
		return withPartHoldWOCount;
	}
}
