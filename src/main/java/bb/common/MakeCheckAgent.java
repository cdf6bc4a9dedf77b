/*
 * Collects the values needed to write a check: the paying account and its company unit, the debit
 * account and its company unit, the check number, the related number, the payee name, the vendor,
 * the date, the memo, the GL summary and the total. Values go in through setters that store them
 * unchanged, and the class is Serializable, so a filled agent can be serialized as one object.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MakeCheckAgent implements Serializable {

	private String accountNumber;
	private String apNumber;
	private String checkNumber;
	private String companyUnitOfAcc;
	/**
	 * The debit account has its own company-unit field, apart from companyUnitOfAcc for
	 * accountNumber, so the two accounts may belong to different units.
	 */
	private String companyUnitOfDebitAcc;
	private String debitAccount;
	private String glSummary;
	private Date makeDate;
	private String memo;
	private String name;
	/**
	 * The amount is a BigDecimal, so cents stay exact and the value is null until setTotalToPaid
	 * is called.
	 */
	private BigDecimal totalToPaid;
	private String vendorId;

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setApNumber(String apNumber) {
		this.apNumber = apNumber;
	}

	public void setCheckNumber(String checkNumber) {
		this.checkNumber = checkNumber;
	}

	public void setCompanyUnitOfAcc(String companyUnitOfAcc) {
		this.companyUnitOfAcc = companyUnitOfAcc;
	}

	public void setCompanyUnitOfDebitAcc(String companyUnitOfDebitAcc) {
		this.companyUnitOfDebitAcc = companyUnitOfDebitAcc;
	}

	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}

	public void setGlSummary(String glSummary) {
		this.glSummary = glSummary;
	}

	public void setMakeDate(Date makeDate) {
		this.makeDate = makeDate;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTotalToPaid(BigDecimal totalToPaid) {
		this.totalToPaid = totalToPaid;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
}
