/*
 * Read-only container of balance figures for a period and for a year, each with a debit amount, a
 * credit amount, a balance and a DC string. No setters exist, so within this class every field
 * stays null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class GlBalanceInfoResult implements Serializable {

	private BigDecimal periodBalance;
	private BigDecimal periodCreditAmount;
	/**
	 * periodDC and yearDC are plain strings stored beside the balances, and nothing here derives
	 * them from the debit and credit amounts.
	 */
	private String periodDC;
	private BigDecimal periodDebitAmount;
	private BigDecimal yearBalance;
	private BigDecimal yearCreditAmount;
	private String yearDC;
	private BigDecimal yearDebitAmount;

	public BigDecimal getPeriodBalance() {
		return periodBalance;
	}

	public BigDecimal getPeriodCreditAmount() {
		return periodCreditAmount;
	}

	public String getPeriodDC() {
		return periodDC;
	}

	public BigDecimal getPeriodDebitAmount() {
		return periodDebitAmount;
	}

	public BigDecimal getYearBalance() {
		return yearBalance;
	}

	public BigDecimal getYearCreditAmount() {
		return yearCreditAmount;
	}

	public String getYearDC() {
		return yearDC;
	}

	public BigDecimal getYearDebitAmount() {
		return yearDebitAmount;
	}
}
