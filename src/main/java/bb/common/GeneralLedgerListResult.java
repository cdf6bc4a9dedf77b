/*
 * Carries one row of a general-ledger listing: account, document references, transaction identity
 * and date, and debit and credit amounts. Every field starts null and is filled only through the
 * setters, including the BigDecimal amounts and categorySequence. Nothing computes or validates
 * values. The getters hand back the stored references directly, so a caller that mutates the
 * returned Date changes this row.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class GeneralLedgerListResult implements Serializable {

	private String accountNumber;
	private String accountsPayableNumber;
	private String batch;
	private String checkNumber;
	/**
	 * credit and debit are separate nullable BigDecimal fields, and nothing here nets them or
	 * requires that only one is set. Code summing rows has to treat null as absent rather than as
	 * zero.
	 */
	private BigDecimal credit;
	private String customerId;
	private BigDecimal debit;
	private String description;
	/**
	 * categorySequence is a boxed Integer, so unlike a primitive it can be null. Unboxing it in
	 * arithmetic or a comparison without a null check throws NullPointerException.
	 */
	private Integer categorySequence;
	private String glCategory;
	private String invoiceNumber;
	private String name;
	private String purchaseOrderNumber;
	private String receiverNumber;
	private String reldoc;
	private String salesOrderNumber;
	private String shipperNumber;
	/**
	 * transactionDate is a java.util.Date that is stored and returned by reference, with no
	 * defensive copy.
	 */
	private Date transactionDate;
	private String transactionNumber;
	private String transactionType;

	/**
	 * Getters are grouped before setters here. Each returns its field untouched, with no
	 * defaulting of null values.
	 */
	public String getAccountNumber() {
		return accountNumber;
	}

	public String getAccountsPayableNumber() {
		return accountsPayableNumber;
	}

	public String getBatch() {
		return batch;
	}

	public String getCheckNumber() {
		return checkNumber;
	}

	public BigDecimal getCredit() {
		return credit;
	}

	public String getCustomerId() {
		return customerId;
	}

	public BigDecimal getDebit() {
		return debit;
	}

	public Integer getCategorySequence() {
		return categorySequence;
	}

	public String getGlCategory() {
		return glCategory;
	}

	public String getDescription() {
		return description;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public String getName() {
		return name;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public String getReldoc() {
		return reldoc;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public String getShipperNumber() {
		return shipperNumber;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public String getTransactionNumber() {
		return transactionNumber;
	}

	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * Each setter assigns its argument as given, so null clears a field, and no trimming, rounding
	 * or range check is applied.
	 */
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setAccountsPayableNumber(String accountsPayableNumber) {
		this.accountsPayableNumber = accountsPayableNumber;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public void setCheckNumber(String checkNumber) {
		this.checkNumber = checkNumber;
	}

	/**
	 * The BigDecimal keeps whatever scale the caller supplies. For example, 5.0 and 5.00 are
	 * unequal under equals even though compareTo reports them as equal.
	 */
	public void setCredit(BigDecimal credit) {
		this.credit = credit;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setDebit(BigDecimal debit) {
		this.debit = debit;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setCategorySequence(Integer categorySequence) {
		this.categorySequence = categorySequence;
	}

	public void setGlCategory(String glCategory) {
		this.glCategory = glCategory;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPurchaseOrderNumber(String purchaseOrderNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
	}

	public void setReceiverNumber(String receiverNumber) {
		this.receiverNumber = receiverNumber;
	}

	public void setReldoc(String reldoc) {
		this.reldoc = reldoc;
	}

	public void setSalesOrderNumber(String salesOrderNumber) {
		this.salesOrderNumber = salesOrderNumber;
	}

	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
}
