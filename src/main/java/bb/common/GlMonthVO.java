/*
 * Describes one ledger month by its start and end dates, a monthYear label and a status string,
 * all mutable through setters.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class GlMonthVO extends VO implements Serializable {

	/**
	 * Nothing here checks that endMonth falls after startMonth, or that monthYear agrees with
	 * either date.
	 */
	private Date endMonth;
	private String monthYear;
	private Date startMonth;
	private String status;

	public Date getEndMonth() {
		return endMonth;
	}

	public void setEndMonth(Date endMonth) {
		this.endMonth = endMonth;
	}

	public String getMonthYear() {
		return monthYear;
	}

	public void setMonthYear(String monthYear) {
		this.monthYear = monthYear;
	}

	public Date getStartMonth() {
		return startMonth;
	}

	public void setStartMonth(Date startMonth) {
		this.startMonth = startMonth;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
