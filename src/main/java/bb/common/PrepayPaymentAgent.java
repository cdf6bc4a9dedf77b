/*
 * Collects the details of a payment against a prepayment: prepay and item numbers, account,
 * address, company unit, check number, date and amount paid, an exchange figure, a ledger summary
 * and comments. The class has setters only, so each value is supplied one call at a time.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PrepayPaymentAgent implements Serializable {

	private String accountNumber;
	private String addressId;
	private String checkNumber;
	private String comments;
	private String companyUnitId;
	/**
	 * java.util.Date is mutable, and the setter stores the reference it is given. A later change
	 * to that Date object by the caller therefore shows through here.
	 */
	private Date datePaid;
	/**
	 * Exchange is a BigDecimal, so whatever figure is stored keeps its exact decimal digits
	 * instead of binary rounding.
	 */
	private BigDecimal exchange;
	private String glSummary;
	private String prapayItemNumber;
	private String prepayNumber;
	private BigDecimal totalPaid;

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setCheckNumber(String checkNumber) {
		this.checkNumber = checkNumber;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	public void setDatePaid(Date datePaid) {
		this.datePaid = datePaid;
	}

	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
	}

	public void setGlSummary(String glSummary) {
		this.glSummary = glSummary;
	}

	public void setPrapayItemNumber(String prapayItemNumber) {
		this.prapayItemNumber = prapayItemNumber;
	}

	public void setPrepayNumber(String prepayNumber) {
		this.prepayNumber = prepayNumber;
	}

	public void setTotalPaid(BigDecimal totalPaid) {
		this.totalPaid = totalPaid;
	}
}
