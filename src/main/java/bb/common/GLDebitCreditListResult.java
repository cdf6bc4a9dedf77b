package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class GLDebitCreditListResult implements Serializable {

	private String accountNumber;
	private BigDecimal credit;
	private BigDecimal debit;
	private String transactionNumber;
	private String transactionType;

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setCredit(BigDecimal credit) {
		this.credit = credit;
	}

	public void setDebit(BigDecimal debit) {
		this.debit = debit;
	}

	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
}
