/*
 * Holds one line of a profit and loss statement: the account and an up-level account, a level and
 * description, current and prior period amounts, a budget, change percentages, a sales percentage
 * and an item count. Only the account number can be set; every other value is read through a
 * getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProfitLossStatementItemResult implements Serializable {

	private String accountNumber;
	private BigDecimal budget;
	private BigDecimal changePercent;
	private BigDecimal changePercentOfBudget;
	private BigDecimal currentPeriod;
	private String description;
	/**
	 * items is a primitive int, so it reads 0 when unset. The BigDecimal amounts and percentages
	 * read null when unset.
	 */
	private int items;
	private String level;
	private BigDecimal priorPeriod;
	private BigDecimal salesPercent;
	private String upLevelAccountNumber;

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public BigDecimal getBudget() {
		return budget;
	}

	public BigDecimal getChangePercent() {
		return changePercent;
	}

	public BigDecimal getChangePercentOfBudget() {
		return changePercentOfBudget;
	}

	public BigDecimal getCurrentPeriod() {
		return currentPeriod;
	}

	public String getDescription() {
		return description;
	}

	public int getItems() {
		return items;
	}

	public String getLevel() {
		return level;
	}

	public BigDecimal getPriorPeriod() {
		return priorPeriod;
	}

	public BigDecimal getSalesPercent() {
		return salesPercent;
	}

	public String getUpLevelAccountNumber() {
		return upLevelAccountNumber;
	}
}
