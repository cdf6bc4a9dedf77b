/*
 * Read-only row holding an account-chart entry with its credit and debit balances, plus a second
 * credit and debit pair prefixed org. Every field has only a getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class MonthBalanceResult implements Serializable {

	private AccountsChartVO accountsChartVO;
	private BigDecimal creditBalance;
	private BigDecimal debitBalance;
	private BigDecimal orgCreditBalance;
	private BigDecimal orgDebitBalance;

	public AccountsChartVO getAccountsChartVO() {
		return accountsChartVO;
	}

	public BigDecimal getCreditBalance() {
		return creditBalance;
	}

	public BigDecimal getDebitBalance() {
		return debitBalance;
	}

	public BigDecimal getOrgCreditBalance() {
		return orgCreditBalance;
	}

	public BigDecimal getOrgDebitBalance() {
		return orgDebitBalance;
	}
}
