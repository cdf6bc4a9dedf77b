/*
 * A serializable holder of six BigDecimal values, with starting balance, ending balance and
 * totalDebit/totalCredit each split into debit and credit, all with getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class GLByDateTotalResult implements Serializable {

	/**
	 * No relation between the starting, total and ending values is computed or checked here.
	 */
	private BigDecimal endingBalanceCredit;
	private BigDecimal endingBalanceDebit;
	private BigDecimal startingBalanceCredit;
	private BigDecimal startingBalanceDebit;
	private BigDecimal totalCredit;
	private BigDecimal totalDebit;

	public BigDecimal getEndingBalanceCredit() {
		return endingBalanceCredit;
	}

	public BigDecimal getEndingBalanceDebit() {
		return endingBalanceDebit;
	}

	public BigDecimal getStartingBalanceCredit() {
		return startingBalanceCredit;
	}

	public BigDecimal getStartingBalanceDebit() {
		return startingBalanceDebit;
	}

	public BigDecimal getTotalCredit() {
		return totalCredit;
	}

	public BigDecimal getTotalDebit() {
		return totalDebit;
	}
}
