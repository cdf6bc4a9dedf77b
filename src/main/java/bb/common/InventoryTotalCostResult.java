/*
 * Holds inventory cost totals for one date, laid out as a grid: each holding (Qa, Sip, STO, Wip,
 * Onhand, OnLoan and Inventory) has an AvgCost, a ListPrice and a StdCost figure. All twenty-one
 * totals and the date have getters only, and nothing here sums or checks them, so a new instance
 * returns null for each.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InventoryTotalCostResult implements Serializable {

	/**
	 * getDate returns the stored Date itself; Date is mutable, so changing the returned object
	 * changes this result too.
	 */
	private Date date;
	private BigDecimal totalInQaAvgCost;
	private BigDecimal totalInQaListPrice;
	private BigDecimal totalInQaStdCost;
	private BigDecimal totalInSipAvgCost;
	private BigDecimal totalInSipListPrice;
	private BigDecimal totalInSipStdCost;
	private BigDecimal totalInSTOAvgCost;
	private BigDecimal totalInSTOListPrice;
	private BigDecimal totalInSTOStdCost;
	/**
	 * The totalInventory figures are separate fields, not sums of the other holdings; a caller
	 * that needs them to match the per-holding totals has to check that itself.
	 */
	private BigDecimal totalInventoryAvgCost;
	private BigDecimal totalInventoryListPrice;
	private BigDecimal totalInventoryStdCost;
	private BigDecimal totalInWipAvgCost;
	private BigDecimal totalInWipListPrice;
	private BigDecimal totalInWipStdCost;
	private BigDecimal totalOnhandAvgCost;
	private BigDecimal totalOnhandListPrice;
	private BigDecimal totalOnhandStdCost;
	private BigDecimal totalOnLoanAvgCost;
	private BigDecimal totalOnLoanListPrice;
	private BigDecimal totalOnLoanStdCost;

	public Date getDate() {
		return date;
	}

	public BigDecimal getTotalInQaAvgCost() {
		return totalInQaAvgCost;
	}

	public BigDecimal getTotalInQaListPrice() {
		return totalInQaListPrice;
	}

	public BigDecimal getTotalInQaStdCost() {
		return totalInQaStdCost;
	}

	public BigDecimal getTotalInSipAvgCost() {
		return totalInSipAvgCost;
	}

	public BigDecimal getTotalInSipListPrice() {
		return totalInSipListPrice;
	}

	public BigDecimal getTotalInSipStdCost() {
		return totalInSipStdCost;
	}

	public BigDecimal getTotalInSTOAvgCost() {
		return totalInSTOAvgCost;
	}

	public BigDecimal getTotalInSTOListPrice() {
		return totalInSTOListPrice;
	}

	public BigDecimal getTotalInSTOStdCost() {
		return totalInSTOStdCost;
	}

	public BigDecimal getTotalInventoryAvgCost() {
		return totalInventoryAvgCost;
	}

	public BigDecimal getTotalInventoryListPrice() {
		return totalInventoryListPrice;
	}

	public BigDecimal getTotalInventoryStdCost() {
		return totalInventoryStdCost;
	}

	public BigDecimal getTotalInWipAvgCost() {
		return totalInWipAvgCost;
	}

	public BigDecimal getTotalInWipListPrice() {
		return totalInWipListPrice;
	}

	public BigDecimal getTotalInWipStdCost() {
		return totalInWipStdCost;
	}

	public BigDecimal getTotalOnhandAvgCost() {
		return totalOnhandAvgCost;
	}

	public BigDecimal getTotalOnhandListPrice() {
		return totalOnhandListPrice;
	}

	public BigDecimal getTotalOnhandStdCost() {
		return totalOnhandStdCost;
	}

	public BigDecimal getTotalOnLoanAvgCost() {
		return totalOnLoanAvgCost;
	}

	public BigDecimal getTotalOnLoanListPrice() {
		return totalOnLoanListPrice;
	}

	public BigDecimal getTotalOnLoanStdCost() {
		return totalOnLoanStdCost;
	}
}
