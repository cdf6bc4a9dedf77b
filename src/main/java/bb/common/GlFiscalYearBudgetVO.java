/*
 * Holds a fiscal-year budget entry through three setters. The class declares no getters, so none
 * of these values can be read back through its own methods.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class GlFiscalYearBudgetVO extends VO implements Serializable {

	private String accountType;
	private BigDecimal budget;
	private AccountMonthPK pk;

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setBudget(BigDecimal budget) {
		this.budget = budget;
	}

	public void setPk(AccountMonthPK pk) {
		this.pk = pk;
	}
}
