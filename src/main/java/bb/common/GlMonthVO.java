package bb.common;

import java.io.Serializable;
import java.util.Date;

public class GlMonthVO extends VO implements Serializable {

	private Date endMonth;
	private String monthYear;
	private Date startMonth;
	private String status;

	public Date getEndMonth() {
		return endMonth;
	}

	public String getMonthYear() {
		return monthYear;
	}

	public Date getStartMonth() {
		return startMonth;
	}

	public String getStatus() {
		return status;
	}
}
