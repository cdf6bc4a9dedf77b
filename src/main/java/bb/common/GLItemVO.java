/*
 * A mutable VO subclass with thirteen fields, each written by its own setter and none read by any
 * method of this class; nothing here checks, links or derives them.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class GLItemVO extends VO implements Serializable {

	private String accountNumber;
	/**
	 * accountsChart holds an AccountsChartVO beside the plain accountNumber string; setting one
	 * does not update the other.
	 */
	private AccountsChartVO accountsChart;
	private String addressId;
	private String companyUnitId;
	private BigDecimal credit;
	private String currency;
	private BigDecimal debit;
	private String description;
	/**
	 * exchange, debit, credit and originalCredit are independent BigDecimals, so originalCredit is
	 * not derived here from credit and exchange; BigDecimal equals also counts scale.
	 */
	private BigDecimal exchange;
	private BigDecimal originalCredit;
	private AccountCreditDebitPK pk;
	private Date transactionDate;
	private String transactionType;

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setAccountsChart(AccountsChartVO accountsChart) {
		this.accountsChart = accountsChart;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	public void setCredit(BigDecimal credit) {
		this.credit = credit;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDebit(BigDecimal debit) {
		this.debit = debit;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
	}

	public void setOriginalCredit(BigDecimal originalCredit) {
		this.originalCredit = originalCredit;
	}

	public void setPk(AccountCreditDebitPK pk) {
		this.pk = pk;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
}
