/*
 * Gathers the inputs for a wire transfer: debit, credit and fee accounts, a currency, a from and
 * to date range and a transactionDate. It also holds arrays of arApNumber, includeVendorId and
 * excludeVendorId values.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WireTransferAgent implements Serializable {

	/**
	 * arApNumber and bankTransferFeeAccount have setters but no getters, so they cannot be read
	 * back through this class.
	 */
	private String[] arApNumber;
	private String bankTransferFeeAccount;
	private String creditAccount;
	private String currency;
	private String debitAccount;
	/**
	 * Null and an empty array are kept exactly as given. Nothing here checks that a vendor id is
	 * absent from one of the two lists.
	 */
	private String[] excludeVendorId;
	private Date fromDate;
	private String[] includeVendorId;
	private Date toDate;
	private Date transactionDate;

	/**
	 * The array is stored by reference, not copied, so changing its elements afterwards changes
	 * what this object holds. The same goes for the other arrays and the Date fields.
	 */
	public void setArApNumber(String[] arApNumber) {
		this.arApNumber = arApNumber;
	}

	public void setBankTransferFeeAccount(String bankTransferFeeAccount) {
		this.bankTransferFeeAccount = bankTransferFeeAccount;
	}

	public String getCreditAccount() {
		return creditAccount;
	}

	public void setCreditAccount(String creditAccount) {
		this.creditAccount = creditAccount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getDebitAccount() {
		return debitAccount;
	}

	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}

	public String[] getExcludeVendorId() {
		return excludeVendorId;
	}

	public void setExcludeVendorId(String[] excludeVendorId) {
		this.excludeVendorId = excludeVendorId;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public String[] getIncludeVendorId() {
		return includeVendorId;
	}

	public void setIncludeVendorId(String[] includeVendorId) {
		this.includeVendorId = includeVendorId;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}
}
