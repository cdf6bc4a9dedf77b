/*
 * Exposes a month label string and a start date as read-only properties with no setters, so both
 * stay null within this class.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class GlMonthBudgetVO extends VO implements Serializable {

	private String monthYear;
	private Date startMonth;

	public String getMonthYear() {
		return monthYear;
	}

	public Date getStartMonth() {
		return startMonth;
	}
}
