/*
 * Collects the values needed to write a prepayment check: the account and its company unit, the
 * check number, the related number and item number, the date, the memo, the GL summary and the
 * amount. Every field is set through a setter that stores the value unchanged, and the class is
 * Serializable.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MakePrepaymentCheckAgent implements Serializable {

	private String accountNumber;
	private String appNumber;
	private String checkNumber;
	private String companyUnitOfAcc;
	private String glSummary;
	/**
	 * itemNumber is a String, so item numbers are kept as text.
	 */
	private String itemNumber;
	private Date makeDate;
	private String memo;
	/**
	 * BigDecimal keeps the amount exact, and it stays null until setTotalToPaid is called.
	 */
	private BigDecimal totalToPaid;

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setAppNumber(String appNumber) {
		this.appNumber = appNumber;
	}

	public void setCheckNumber(String checkNumber) {
		this.checkNumber = checkNumber;
	}

	public void setCompanyUnitOfAcc(String companyUnitOfAcc) {
		this.companyUnitOfAcc = companyUnitOfAcc;
	}

	public void setGlSummary(String glSummary) {
		this.glSummary = glSummary;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public void setMakeDate(Date makeDate) {
		this.makeDate = makeDate;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setTotalToPaid(BigDecimal totalToPaid) {
		this.totalToPaid = totalToPaid;
	}
}
