/*
 * Holds one general-ledger line of a by-date listing as a mutable, serializable bean. It covers
 * the account, transaction date, debit and credit, and the related order, payable and receivable
 * numbers. It also carries payment details, a category with its sequence, a balance and a clear
 * flag. The fourteen ORDER_BY constants map columns to alias-qualified property paths under the
 * temp_gdc, ga and gl aliases. The constructor sets every string to empty and starts
 * categorySequence at 0 and balance at zero, but leaves transactionDate and the four amounts
 * debit, credit, paid and received null. equals and hashCode are not overridden, so rows compare
 * by identity.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>Title:GeneralLedgerByDateListResult </p>
 * <p>Description: list result vo of GeneralLedger</p>
 *
 */
public class GeneralLedgerByDateListResult implements Serializable{
    /**
     * Several constant names differ from the property they hold. GLNUMBER points to
     * temp_gdc.transactionNumber, ADDRESSID to gl.customerId, ARNUMBER to gl.invoiceNumber,
     * ADDRESSNAME to gl.name and ACCOUNTTYPE to gl.transactionType. The fields of this class
     * follow the constant names, not the property names.
     */
    public static final String ORDER_BY_GLNUMBER="temp_gdc.transactionNumber";
    public static final String ORDER_BY_ACCOUNTNUMBER="temp_gdc.accountNumber";
    /**
     * The only constant under the ga alias. Its spelling ACCOUNTDESCTIPTION matches the field
     * accountDesctiption and that field's accessors.
     */
    public static final String ORDER_BY_ACCOUNTDESCTIPTION="ga.description";
    public static final String ORDER_BY_ACCOUNTTYPE="gl.transactionType";
    public static final String ORDER_BY_TRANSACTIONDATE="gl.transactionDate";
    public static final String ORDER_BY_ADDRESSID="gl.customerId";
    public static final String ORDER_BY_PONUMBER="gl.purchaseOrderNumber";
    public static final String ORDER_BY_APNUMBER="gl.accountsPayableNumber";
    public static final String ORDER_BY_VENDORINVOICE="gl.vendorInvoice";
    public static final String ORDER_BY_BATCH="gl.batch";
    public static final String ORDER_BY_SONUMBER="gl.salesOrderNumber";
    public static final String ORDER_BY_ARNUMBER="gl.invoiceNumber";
    public static final String ORDER_BY_ADDRESSNAME="gl.name";
    public static final String ORDER_BY_DESCRIPTION="gl.description";
    
    private String glNumber;

    private String accountNumber;

    private String accountDesctiption;

    private String accountType;

    private Date transactionDate;

    /**
     * debit, credit, paid and received are left null by the constructor, so any total over rows
     * must handle a missing amount as null rather than zero.
     */
    private BigDecimal debit;

    private BigDecimal credit;

    private String addressId;

    private String addressName;

    private String poNumber;

    private String apNumber;

    private String vendorInvoice;

    private String batch;

    private String soNumber;

    private String arNumber;

    private String checkNumber;

    private BigDecimal paid;

    private BigDecimal received;

    private String cashier;

    private String description;

    private String companyUnitId;
    
    private String glCategory;
	
    private String summary;
    
    /**
     * Defaults to 0. It is paired with glCategory, which starts as an empty string.
     */
    private Integer categorySequence;
    
    /**
     * Starts at BigDecimal.ZERO, unlike the four amount fields. Nothing in this class derives it
     * from debit and credit; it holds only what setBalance stores.
     */
    private BigDecimal balance;
    
    /**
     * Primitive flag, false after construction and never null.
     */
    private boolean clear;
    
    /** default constructor */
    public GeneralLedgerByDateListResult() {
    	glNumber = "";
    	accountNumber = "";
    	accountDesctiption = "";
    	accountType = "";
    	addressId = "";
    	addressName = "";
    	poNumber = "";
    	apNumber = "";
    	vendorInvoice = "";
    	batch = "";
    	soNumber = "";
    	arNumber = "";
    	checkNumber = "";
    	cashier = "";
    	description = "";
    	companyUnitId = "";
		glCategory = "";
		summary="";
		categorySequence=new Integer(0);
		balance=BigDecimal.ZERO;
		clear=false;
    }
    
    public String getCashier() {
        return cashier;
    }

    public BigDecimal getReceived() {
        return received;
    }

    public BigDecimal getPaid() {
        return paid;
    }

    public String getCheckNumber() {
        return checkNumber;
    }


    public String getArNumber() {
        return arNumber;
    }

    public String getSoNumber() {
        return soNumber;
    }


    public String getApNumber() {
        return apNumber;
    }

    public String getPoNumber() {
        return poNumber;
    }

    
    public String getAddressName() {
        return addressName;
    }

    public String getAddressId() {
        return addressId;
    }

    public BigDecimal getCredit() {
        return credit;
    }

    public BigDecimal getDebit() {
        return debit;
    }

    /**
     * Declared with the fully qualified java.util.Date, which is the same type as the imported
     * Date the setter takes. The field starts null.
     */
    public java.util.Date getTransactionDate() {
        return transactionDate;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    
    public void setGlNumber(String glNumber) {
        this.glNumber = glNumber;
    }

    
    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public void setReceived(BigDecimal received) {
        this.received = received;
    }

    public void setPaid(BigDecimal paid) {
        this.paid = paid;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }


    public void setArNumber(String arNumber) {
        this.arNumber = arNumber;
    }

    public void setSoNumber(String soNumber) {
        this.soNumber = soNumber;
    }


    public void setApNumber(String apNumber) {
        this.apNumber = apNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    
    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCredit(BigDecimal credit) {
        this.credit = credit;
    }

    public void setDebit(BigDecimal debit) {
        this.debit = debit;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getGlNumber() {
        return glNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVendorInvoice() {
        return vendorInvoice;
    }

    public void setVendorInvoice(String vendorInvoice) {
        this.vendorInvoice = vendorInvoice;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public void setCompanyUnitId(String companyUnitId) {
        this.companyUnitId = companyUnitId;
    }

    /**
     * The accessor names keep the field's spelling, so bean-style property lookups must use
     * accountDesctiption.
     */
    public String getAccountDesctiption() {
        return accountDesctiption;
    }

    public void setAccountDesctiption(String accountDesctiption) {
        this.accountDesctiption = accountDesctiption;
    }


	/**
	 * @return Returns the categorySequence.
	 */
	public Integer getCategorySequence() {
		return categorySequence;
	}
	/**
	 * @param categorySequence The categorySequence to set.
	 */
	public void setCategorySequence(Integer categorySequence) {
		this.categorySequence = categorySequence;
	}
	/**
	 * @return Returns the glCategory.
	 */
	public String getGlCategory() {
		return glCategory;
	}
	/**
	 * @param glCategory The glCategory to set.
	 */
	public void setGlCategory(String glCategory) {
		this.glCategory = glCategory;
	}
	/**
	 * @return Returns the summary.
	 */
	public String getSummary() {
		return summary;
	}
	/**
	 * @param summary The summary to set.
	 */
	public void setSummary(String summary) {
		this.summary = summary;
	}
	/**
	 * @return Returns the batch.
	 */
	public String getBatch() {
		return batch;
	}
	/**
	 * @param batch The batch to set.
	 */
	public void setBatch(String batch) {
		this.batch = batch;
	}
	/**
	 * Never null after construction unless setBalance is given null.
	 */
	public BigDecimal getBalance() {
		return balance;
	}
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}
	public boolean isClear() {
		return clear;
	}
	public void setClear(boolean clear) {
		this.clear = clear;
	}

}
