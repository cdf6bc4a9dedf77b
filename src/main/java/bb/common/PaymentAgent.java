/*
 * Serializable carrier for one payment, filled only through setters: account, address, arApNumber,
 * check number, date paid, exchange rate, a total paid and a map of totals, comments, glSummary
 * and a closeAR flag.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PaymentAgent implements Serializable {

	private String accountNumber;
	private String addressId;
	private String arApNumber;
	private String checkNumber;
	/**
	 * A primitive boolean, so closeAR stays false until setCloseAR(true) is called.
	 */
	private boolean closeAR;
	private String comments;
	private String companyUnitId;
	private Date datePaid;
	/**
	 * BigDecimal keeps the rate exact; it stays null until setExchangeRate is called.
	 */
	private BigDecimal exchangeRate;
	private String glSummary;
	/**
	 * totalPaid and totalPaidMap are set independently; nothing here keeps the single total equal
	 * to the sum of the map's values.
	 */
	private BigDecimal totalPaid;
	/**
	 * Starts as an empty HashMap keyed by String; setTotalPaidMap replaces it with the caller's
	 * own map instance and accepts null.
	 */
	private Map<String,BigDecimal> totalPaidMap = new HashMap<String,BigDecimal>();

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setArApNumber(String arApNumber) {
		this.arApNumber = arApNumber;
	}

	public void setCheckNumber(String checkNumber) {
		this.checkNumber = checkNumber;
	}

	public void setCloseAR(boolean closeAR) {
		this.closeAR = closeAR;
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

	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public void setGlSummary(String glSummary) {
		this.glSummary = glSummary;
	}

	public void setTotalPaid(BigDecimal totalPaid) {
		this.totalPaid = totalPaid;
	}

	public void setTotalPaidMap(Map<String,BigDecimal> totalPaidMap) {
		this.totalPaidMap = totalPaidMap;
	}
}
