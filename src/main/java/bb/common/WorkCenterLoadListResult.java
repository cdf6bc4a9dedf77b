package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WorkCenterLoadListResult implements Serializable {

	private List<WCLoadDetailResult> loadDetailList = new ArrayList();
	private BigDecimal percent;
	private String workCenter;

	public List<WCLoadDetailResult> getLoadDetailList() {
		return loadDetailList;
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

	public void setPercent(BigDecimal percent) {
		this.percent = percent;
	}
}
