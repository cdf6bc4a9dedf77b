/*
 * A mutable serializable row of account number, transaction number, type and date, plus BigDecimal
 * debit and credit, each with a plain getter and setter and no checks or derived values.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class GLDebitCreditListResult implements Serializable {

	private String accountNumber;
	/**
	 * debit and credit are set separately; nothing here keeps one of them zero or null when the
	 * other is filled.
	 */
	private BigDecimal credit;
	private BigDecimal debit;
	private String transactionNumber;
	private String transactionType;
	private Date transactionDate;

	public String getAccountNumber() {
		return accountNumber;
	}

	public BigDecimal getCredit() {
		return credit;
	}

	public BigDecimal getDebit() {
		return debit;
	}

	public String getTransactionNumber() {
		return transactionNumber;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	/**
	 * The Date passed in is stored itself, not a copy, so later changes the caller makes to it
	 * show here.
	 */
	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setCredit(BigDecimal credit) {
		this.credit = credit;
	}

	public void setDebit(BigDecimal debit) {
		this.debit = debit;
	}

	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
}
