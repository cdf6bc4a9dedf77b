/*
 * Holds one line of a journal entry list: transaction number and date, category, debit and credit
 * amounts with their originals and exchange, a balance and the relevant account. Every field
 * except relevantAccount and relevantAccountDescription has a setter. No method checks or derives
 * amounts, so debitOrCredit, the amounts and the balance agree only as far as the setter calls
 * make them.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class JounalEntryListResult implements Serializable {

	/**
	 * balance is stored, not computed; setDebitAmount and setCreditAmount leave it unchanged.
	 */
	private BigDecimal balance;
	private String categoryId;
	/**
	 * categorySequence is a primitive int, so it reads 0, not null, until set; the object fields
	 * read null.
	 */
	private int categorySequence;
	private BigDecimal creditAmount;
	private BigDecimal debitAmount;
	private String debitOrCredit;
	private String description;
	private BigDecimal exchange;
	/**
	 * The original amounts sit beside exchange and the converted amounts, but creditAmount is not
	 * derived here from originalCreditAmount and exchange; setting one leaves the others
	 * unchanged.
	 */
	private BigDecimal originalCreditAmount;
	private BigDecimal originalDebitAmount;
	/**
	 * relevantAccount and its description have getters only, so they stay null on a new instance.
	 */
	private String relevantAccount;
	private String relevantAccountDescription;
	private Date transactionDate;
	private String transactionNumber;

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public int getCategorySequence() {
		return categorySequence;
	}

	public void setCategorySequence(int categorySequence) {
		this.categorySequence = categorySequence;
	}

	public BigDecimal getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;
	}

	public BigDecimal getDebitAmount() {
		return debitAmount;
	}

	public void setDebitAmount(BigDecimal debitAmount) {
		this.debitAmount = debitAmount;
	}

	public String getDebitOrCredit() {
		return debitOrCredit;
	}

	public void setDebitOrCredit(String debitOrCredit) {
		this.debitOrCredit = debitOrCredit;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getExchange() {
		return exchange;
	}

	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
	}

	public BigDecimal getOriginalCreditAmount() {
		return originalCreditAmount;
	}

	public void setOriginalCreditAmount(BigDecimal originalCreditAmount) {
		this.originalCreditAmount = originalCreditAmount;
	}

	public BigDecimal getOriginalDebitAmount() {
		return originalDebitAmount;
	}

	public void setOriginalDebitAmount(BigDecimal originalDebitAmount) {
		this.originalDebitAmount = originalDebitAmount;
	}

	public String getRelevantAccount() {
		return relevantAccount;
	}

	public String getRelevantAccountDescription() {
		return relevantAccountDescription;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getTransactionNumber() {
		return transactionNumber;
	}

	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}
}
