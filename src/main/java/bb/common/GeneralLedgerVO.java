/*
 * Models one general-ledger transaction with its document references, approval and check details,
 * amounts and two sets of account entries. Several fields start with defaults rather than null:
 * both account sets are empty HashSets, approvalStatus is "NOT APPROVED", categorySequence is 0,
 * glCategory is "G", paid and received are BigDecimal.ZERO, and transactionDate comes from
 * BB2TimeFactory.getBB2Time() at construction. Many fields have only getters, so within this class
 * they keep their default or null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class GeneralLedgerVO extends VO implements Serializable {

	/**
	 * accountCredit and accountDebit are raw Set types, so the compiler does not check what kind
	 * of element is added to them.
	 */
	private Set accountCredit = new HashSet();
	private Set accountDebit = new HashSet();
	private String accountsPayableNumber;
	private Date adate;
	private String appItemNumber;
	private String appNumber;
	private String apPrepayApplys;
	/**
	 * This literal is what getApprovalStatus returns for a newly built object, since the class
	 * declares no setter for it.
	 */
	private String approvalStatus = "NOT APPROVED";
	private String approvedBy;
	private Date approvedDate;
	private String arpNumber;
	private String arPrepayApplys;
	private Integer attachmentNum;
	private String bankReconsiled;
	private String batch;
	/**
	 * Starts at 0 rather than null, so getCategorySequence can be unboxed safely on a new object.
	 * setCategorySequence can still store null.
	 */
	private Integer categorySequence = Integer.valueOf(0);
	private String checkNumber;
	private String checkPrinted;
	private String checkRunNumber;
	/**
	 * clientProperties starts null, unlike the account sets, so getClientProperties returns null
	 * until setClientProperties is called.
	 */
	private HashMap<String,Object> clientProperties;
	private String comments;
	private String currency;
	private String customerId;
	private String customerPo;
	private String description;
	private BigDecimal exchange;
	/**
	 * glCategory defaults to "G" for every new transaction, and only setGlCategory changes it.
	 */
	private String glCategory = "G";
	private String invoiceNumber;
	private String lastChangeUser;
	private String name;
	private String origin;
	/**
	 * paid and received start at BigDecimal.ZERO, so sums over new objects need no null check,
	 * though their setters accept null.
	 */
	private BigDecimal paid = BigDecimal.ZERO;
	private String postedBy;
	private String purchaseOrderNumber;
	private BigDecimal received = BigDecimal.ZERO;
	private String receiverNumber;
	private Date reconciledDate;
	private String salesOrderNumber;
	private String shipperNumber;
	/**
	 * The initializer runs once per construction and captures whatever BB2TimeFactory.getBB2Time()
	 * returns at that moment. setTransactionDate replaces the value.
	 */
	private Date transactionDate = BB2TimeFactory.getBB2Time();
	private String transactionNumber;
	private String transactionType;
	/**
	 * transactionTypeDescription holds an AccountingTransactionTypeVO that can be read here but
	 * has no setter in this class.
	 */
	private AccountingTransactionTypeVO transactionTypeDescription;
	private String vendorInvoice;

	/**
	 * Returns the live set rather than a copy, so adding to the result changes this transaction's
	 * credit entries.
	 */
	public Set getAccountCredit() {
		return accountCredit;
	}

	/**
	 * Replaces the whole set. Passing null makes later getAccountCredit calls return null instead
	 * of an empty set.
	 */
	public void setAccountCredit(Set accountCredit) {
		this.accountCredit = accountCredit;
	}

	public Set getAccountDebit() {
		return accountDebit;
	}

	public void setAccountDebit(Set accountDebit) {
		this.accountDebit = accountDebit;
	}

	public String getAccountsPayableNumber() {
		return accountsPayableNumber;
	}

	public Date getAdate() {
		return adate;
	}

	public String getAppItemNumber() {
		return appItemNumber;
	}

	public String getAppNumber() {
		return appNumber;
	}

	public String getApPrepayApplys() {
		return apPrepayApplys;
	}

	public String getApprovalStatus() {
		return approvalStatus;
	}

	public String getApprovedBy() {
		return approvedBy;
	}

	public Date getApprovedDate() {
		return approvedDate;
	}

	public String getArpNumber() {
		return arpNumber;
	}

	public String getArPrepayApplys() {
		return arPrepayApplys;
	}

	public Integer getAttachmentNum() {
		return attachmentNum;
	}

	public void setAttachmentNum(Integer attachmentNum) {
		this.attachmentNum = attachmentNum;
	}

	public String getBankReconsiled() {
		return bankReconsiled;
	}

	public void setBankReconsiled(String bankReconsiled) {
		this.bankReconsiled = bankReconsiled;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public Integer getCategorySequence() {
		return categorySequence;
	}

	public void setCategorySequence(Integer categorySequence) {
		this.categorySequence = categorySequence;
	}

	public String getCheckNumber() {
		return checkNumber;
	}

	public void setCheckNumber(String checkNumber) {
		this.checkNumber = checkNumber;
	}

	public String getCheckPrinted() {
		return checkPrinted;
	}

	public void setCheckPrinted(String checkPrinted) {
		this.checkPrinted = checkPrinted;
	}

	public String getCheckRunNumber() {
		return checkRunNumber;
	}

	public HashMap<String,Object> getClientProperties() {
		return clientProperties;
	}

	public void setClientProperties(HashMap<String,Object> clientProperties) {
		this.clientProperties = clientProperties;
	}

	public String getComments() {
		return comments;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerPo() {
		return customerPo;
	}

	public void setCustomerPo(String customerPo) {
		this.customerPo = customerPo;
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

	public String getGlCategory() {
		return glCategory;
	}

	public void setGlCategory(String glCategory) {
		this.glCategory = glCategory;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public String getName() {
		return name;
	}

	public String getOrigin() {
		return origin;
	}

	public BigDecimal getPaid() {
		return paid;
	}

	public void setPaid(BigDecimal paid) {
		this.paid = paid;
	}

	public String getPostedBy() {
		return postedBy;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public BigDecimal getReceived() {
		return received;
	}

	public void setReceived(BigDecimal received) {
		this.received = received;
	}

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public Date getReconciledDate() {
		return reconciledDate;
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

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getTransactionNumber() {
		return transactionNumber;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public AccountingTransactionTypeVO getTransactionTypeDescription() {
		return transactionTypeDescription;
	}

	public String getVendorInvoice() {
		return vendorInvoice;
	}

	public void setVendorInvoice(String vendorInvoice) {
		this.vendorInvoice = vendorInvoice;
	}
}
