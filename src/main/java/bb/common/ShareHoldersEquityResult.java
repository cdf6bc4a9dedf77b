/*
 * One account line of a shareholders' equity result, exposed through getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShareHoldersEquityResult implements Serializable {

	private String accountDescription;
	private String accountNumber;
	/**
	 * amount is a BigDecimal, so an unset value is null, not zero.
	 */
	private BigDecimal amount;

	public String getAccountDescription() {
		return accountDescription;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public BigDecimal getAmount() {
		return amount;
	}
}
