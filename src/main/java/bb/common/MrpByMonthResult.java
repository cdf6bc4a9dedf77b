/*
 * Read-only monthly row: the month, held as a Date despite its name, with order, order-usage and
 * short quantities as BigDecimal.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MrpByMonthResult implements Serializable {

	private Date monthName;
	private BigDecimal orderQty;
	private BigDecimal orderUsageQty;
	private BigDecimal shortQty;

	public Date getMonthName() {
		return monthName;
	}

	public BigDecimal getOrderQty() {
		return orderQty;
	}

	public BigDecimal getOrderUsageQty() {
		return orderUsageQty;
	}

	public BigDecimal getShortQty() {
		return shortQty;
	}
}
