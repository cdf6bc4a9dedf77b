/*
 * Read-only pair of a currency string and a BigDecimal value; no code here sets either field.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class Money implements Serializable {

	private String currency;
	private BigDecimal value;

	public String getCurrency() {
		return currency;
	}

	public BigDecimal getValue() {
		return value;
	}
}
