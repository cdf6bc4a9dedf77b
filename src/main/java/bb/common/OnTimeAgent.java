/*
 * Holds report options: two day counts, a month count, and three flags choosing 12-month average,
 * fiscal-year and year-to-date listings. Only setters exist, so these methods write values but
 * none reads them back.
 */
package bb.common;

import java.io.Serializable;

public class OnTimeAgent implements Serializable {

	private Integer day1;
	private Integer day2;
	private boolean list12MonthAvg;
	private boolean listFiscalYear;
	private boolean listYearToDate;
	private Integer months;

	public void setDay1(Integer day1) {
		this.day1 = day1;
	}

	public void setDay2(Integer day2) {
		this.day2 = day2;
	}

	public void setList12MonthAvg(boolean list12MonthAvg) {
		this.list12MonthAvg = list12MonthAvg;
	}

	public void setListFiscalYear(boolean listFiscalYear) {
		this.listFiscalYear = listFiscalYear;
	}

	public void setListYearToDate(boolean listYearToDate) {
		this.listYearToDate = listYearToDate;
	}

	public void setMonths(Integer months) {
		this.months = months;
	}
}
