/*
 * Value holder that pairs a month-count string with a month-keyed chart result. It also carries
 * optional fiscal-year settings and an include-canceled flag, so a chart UI can take all of them
 * as one object.
 */
package bb.gui.manage;

import bb.common.FiscalYearSettingsVO;
import bb.common.InfoByMonthChartResult;

public class MonthandInfoByMonthChartResult {

	String monthCount = "";

	InfoByMonthChartResult chartResult = null;
	/**
	 * Neither constructor sets this; it is null until setFy is called.
	 */
	FiscalYearSettingsVO fy = null;
	/**
	 * Stays true unless the three-argument constructor or setIncludeCanceled changes it.
	 */
	boolean includeCanceled = true;

	public InfoByMonthChartResult getChartResult() {
		return chartResult;
	}

	public void setChartResult(InfoByMonthChartResult chartResult) {
		this.chartResult = chartResult;
	}

	public MonthandInfoByMonthChartResult(String month,
			InfoByMonthChartResult cResult) {
		this.monthCount = month;
		this.chartResult = cResult;
	}
	public MonthandInfoByMonthChartResult(String month,
			InfoByMonthChartResult cResult, boolean isIncludeCanceled) {
		this.monthCount = month;
		this.chartResult = cResult;
		this.includeCanceled = isIncludeCanceled;
	}

	public String getMonthCount() {
		return monthCount;
	}

	public void setMonthCount(String monthCount) {
		this.monthCount = monthCount;
	}

	public FiscalYearSettingsVO getFy() {
		return fy;
	}

	public void setFy(FiscalYearSettingsVO fy) {
		this.fy = fy;
	}

	public boolean isIncludeCanceled() {
		return includeCanceled;
	}

	public void setIncludeCanceled(boolean includeCanceled) {
		this.includeCanceled = includeCanceled;
	}

}
