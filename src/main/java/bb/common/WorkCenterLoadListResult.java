package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WorkCenterLoadListResult implements Serializable {

	private String description;
	private BigDecimal hours;
	private BigDecimal hoursAvailable;
	private List<WCLoadDetailResult> loadDetailList = new ArrayList();
	private BigDecimal percent;
	private BigDecimal qty;
	private String workCenter;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The hours of the load details, as ScheduleUtil.calculateWorkLoad adds them up.
	 */
	public BigDecimal getHours() {
		return hours;
	}

	public void setHours(BigDecimal hours) {
		this.hours = hours;
	}

	/**
	 * The work center's hours in the load's days, as ScheduleUtil.calculateWorkLoad works them out.
	 */
	public BigDecimal getHoursAvailable() {
		return hoursAvailable;
	}

	public void setHoursAvailable(BigDecimal hoursAvailable) {
		this.hoursAvailable = hoursAvailable;
	}

	public List<WCLoadDetailResult> getLoadDetailList() {
		return loadDetailList;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public String getWorkCenter() {
		return workCenter;
	}

	/**
	 * The load in percent, rounded half up to the given number of decimals; null until the load
	 * has been worked out.
	 */
	public BigDecimal getPercent(int decimalLength) {
		return percent == null ? null : percent.setScale(decimalLength, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * The load in percent, as the load list shows it.
	 */
	public BigDecimal getPercent() {
		return percent;
	}

	public void setPercent(BigDecimal percent) {
		this.percent = percent;
	}
}
