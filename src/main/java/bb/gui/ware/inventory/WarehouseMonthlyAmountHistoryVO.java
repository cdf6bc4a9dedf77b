package bb.gui.ware.inventory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One row of the warehouse monthly amount history: a location and its inventory amount for each
 * month, keyed by the first day of the month.
 */
public class WarehouseMonthlyAmountHistoryVO implements Serializable {

	private String location;

	private Map<Date, BigDecimal> monthAmounts = new HashMap<Date, BigDecimal>();

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Returns null when no amount was set for that month.
	 */
	public BigDecimal getMonthAmount(Date monthFirstDate) {
		return monthAmounts.get(monthFirstDate);
	}

	public void setMonthAmount(Date monthFirstDate, BigDecimal amount) {
		monthAmounts.put(monthFirstDate, amount);
	}
}
