/*
 * Collects a scrap request for one NCR: the quantity, the debit and credit accounts with their
 * texts, and a GL summary. Every field can only be set.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class NcrScrapAgent implements Serializable {

	private String credit;
	private String creditText;
	private String debit;
	private String debitText;
	private String glSummary;
	private String ncrNumber;
	private BigDecimal qty;

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setCreditText(String creditText) {
		this.creditText = creditText;
	}

	public void setDebit(String debit) {
		this.debit = debit;
	}

	public void setDebitText(String debitText) {
		this.debitText = debitText;
	}

	public void setGlSummary(String glSummary) {
		this.glSummary = glSummary;
	}

	public void setNcrNumber(String ncrNumber) {
		this.ncrNumber = ncrNumber;
	}

	/**
	 * No check here keeps the quantity non-null or positive.
	 */
	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}
}
