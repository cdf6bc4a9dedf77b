/*
 * One dated entry with an issueCost and a recCost, read-only, with no field assigned in the class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WOIssuedByMonthResult implements Serializable {

	private Date date;
	private BigDecimal issueCost;
	private BigDecimal recCost;

	public Date getDate() {
		return date;
	}

	public BigDecimal getIssueCost() {
		return issueCost;
	}

	public BigDecimal getRecCost() {
		return recCost;
	}
}
