/*
 * Holds a single totalMoney amount that starts null and has no setter here.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class InfoByMonthResult implements Serializable {

	private BigDecimal totalMoney;

	public BigDecimal getTotalMoney() {
		return totalMoney;
	}
}
