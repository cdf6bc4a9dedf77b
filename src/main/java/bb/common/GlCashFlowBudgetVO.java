/*
 * Holds one cash-flow budget entry. Apart from getBudget, its fields can only be written through
 * setters in this class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class GlCashFlowBudgetVO extends VO implements Serializable {

	private String accountType;
	/**
	 * getBudget returns null until setBudget is called, so callers adding budgets together must
	 * check for it.
	 */
	private BigDecimal budget;
	private String cf;
	/**
	 * checked is a primitive boolean, so it defaults to false rather than null.
	 */
	private boolean checked;
	private AccountMonthPK pk;

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public BigDecimal getBudget() {
		return budget;
	}

	public void setBudget(BigDecimal budget) {
		this.budget = budget;
	}

	public void setCf(String cf) {
		this.cf = cf;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setPk(AccountMonthPK pk) {
		this.pk = pk;
	}
}
