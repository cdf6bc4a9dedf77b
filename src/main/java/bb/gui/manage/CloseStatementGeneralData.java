/*
 * Holds one row of the closing statement's general income-statement table: a short label, a long
 * label with its formula, and four decimal amounts. Rows with no amounts set act as blank
 * separators.
 */
package bb.gui.manage;

import java.math.BigDecimal;

public class CloseStatementGeneralData {
	private String name = "";

	private BigDecimal big1;//month to date

	private BigDecimal big2;//year to date

	private BigDecimal previousMonth;

	private BigDecimal changePct;

	private String longName = "";

	public BigDecimal getBig1() {
		return big1;
	}

	public void setBig1(BigDecimal big1) {
		this.big1 = big1;
	}

	public BigDecimal getBig2() {
		return big2;
	}

	public void setBig2(BigDecimal big2) {
		this.big2 = big2;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Amounts start as null, so a blank separator row has empty labels and null amounts.
	 */
	public CloseStatementGeneralData() {
		name = "";
		big1 = null;
		big2 = null;
	}

	public String getLongName() {
		return longName;
	}

	public void setLongName(String longName) {
		this.longName = longName;
	}

	public BigDecimal getChangePct() {
		return changePct;
	}

	public void setChangePct(BigDecimal changePct) {
		this.changePct = changePct;
	}

	public BigDecimal getPreviousMonth() {
		return previousMonth;
	}

	public void setPreviousMonth(BigDecimal previousMonth) {
		this.previousMonth = previousMonth;
	}

}
