/*
 * Holds a read-only set of sales-order performance figures: six measures, each given for five
 * periods named this month, last month, year to date, a 12-month average and Fysical. There are
 * thirty BigDecimal fields, each exposed by a getter and none assigned by any method or
 * constructor of the class, so on a new object every getter returns null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class SalesOrderOnTimeResult implements Serializable {

	/**
	 * grossMarginPct figures, one per period; the same five period suffixes repeat for every group
	 * below.
	 */
	private BigDecimal grossMarginPct12MonthAvg;
	private BigDecimal grossMarginPctFysical;
	private BigDecimal grossMarginPctLastMonth;
	private BigDecimal grossMarginPctThisMonth;
	private BigDecimal grossMarginPctYtd;
	/**
	 * Gross margin limited to what the name marks as shipped on time, again one value per period.
	 */
	private BigDecimal grossMarginShippedOnTime12MonthAvg;
	private BigDecimal grossMarginShippedOnTimeFysical;
	private BigDecimal grossMarginShippedOnTimeLastMonth;
	private BigDecimal grossMarginShippedOnTimeThisMonth;
	private BigDecimal grossMarginShippedOnTimeYtd;
	/**
	 * soDueItems and soDueTotal form a pair, the first named for an item count and the second for
	 * a total, both held as BigDecimal.
	 */
	private BigDecimal soDueItems12MonthAvg;
	private BigDecimal soDueItemsFysical;
	private BigDecimal soDueItemsLastMonth;
	private BigDecimal soDueItemsThisMonth;
	private BigDecimal soDueItemsYtd;
	private BigDecimal soDueTotal12MonthAvg;
	private BigDecimal soDueTotalFysical;
	private BigDecimal soDueTotalLastMonth;
	private BigDecimal soDueTotalThisMonth;
	private BigDecimal soDueTotalYtd;
	/**
	 * soShippedItemOntime and soShippedTotalOntime mirror the due pair for on-time shipments,
	 * period by period; the class itself computes no ratio between these or any other pair.
	 */
	private BigDecimal soShippedItemOntime12MonthAvg;
	private BigDecimal soShippedItemOntimeFysical;
	private BigDecimal soShippedItemOntimeLastMonth;
	private BigDecimal soShippedItemOntimeThisMonth;
	private BigDecimal soShippedItemOntimeYtd;
	private BigDecimal soShippedTotalOntime12MonthAvg;
	private BigDecimal soShippedTotalOntimeFysical;
	private BigDecimal soShippedTotalOntimeLastMonth;
	private BigDecimal soShippedTotalOntimeThisMonth;
	private BigDecimal soShippedTotalOntimeYtd;

	/**
	 * Each getter returns its field unchanged, null included, so callers that show or sum these
	 * values must handle null.
	 */
	public BigDecimal getGrossMarginPct12MonthAvg() {
		return grossMarginPct12MonthAvg;
	}

	public BigDecimal getGrossMarginPctFysical() {
		return grossMarginPctFysical;
	}

	public BigDecimal getGrossMarginPctLastMonth() {
		return grossMarginPctLastMonth;
	}

	public BigDecimal getGrossMarginPctThisMonth() {
		return grossMarginPctThisMonth;
	}

	public BigDecimal getGrossMarginPctYtd() {
		return grossMarginPctYtd;
	}

	public BigDecimal getGrossMarginShippedOnTime12MonthAvg() {
		return grossMarginShippedOnTime12MonthAvg;
	}

	public BigDecimal getGrossMarginShippedOnTimeFysical() {
		return grossMarginShippedOnTimeFysical;
	}

	public BigDecimal getGrossMarginShippedOnTimeLastMonth() {
		return grossMarginShippedOnTimeLastMonth;
	}

	public BigDecimal getGrossMarginShippedOnTimeThisMonth() {
		return grossMarginShippedOnTimeThisMonth;
	}

	public BigDecimal getGrossMarginShippedOnTimeYtd() {
		return grossMarginShippedOnTimeYtd;
	}

	public BigDecimal getSoDueItems12MonthAvg() {
		return soDueItems12MonthAvg;
	}

	public BigDecimal getSoDueItemsFysical() {
		return soDueItemsFysical;
	}

	public BigDecimal getSoDueItemsLastMonth() {
		return soDueItemsLastMonth;
	}

	public BigDecimal getSoDueItemsThisMonth() {
		return soDueItemsThisMonth;
	}

	public BigDecimal getSoDueItemsYtd() {
		return soDueItemsYtd;
	}

	public BigDecimal getSoDueTotal12MonthAvg() {
		return soDueTotal12MonthAvg;
	}

	public BigDecimal getSoDueTotalFysical() {
		return soDueTotalFysical;
	}

	public BigDecimal getSoDueTotalLastMonth() {
		return soDueTotalLastMonth;
	}

	public BigDecimal getSoDueTotalThisMonth() {
		return soDueTotalThisMonth;
	}

	public BigDecimal getSoDueTotalYtd() {
		return soDueTotalYtd;
	}

	public BigDecimal getSoShippedItemOntime12MonthAvg() {
		return soShippedItemOntime12MonthAvg;
	}

	public BigDecimal getSoShippedItemOntimeFysical() {
		return soShippedItemOntimeFysical;
	}

	public BigDecimal getSoShippedItemOntimeLastMonth() {
		return soShippedItemOntimeLastMonth;
	}

	public BigDecimal getSoShippedItemOntimeThisMonth() {
		return soShippedItemOntimeThisMonth;
	}

	public BigDecimal getSoShippedItemOntimeYtd() {
		return soShippedItemOntimeYtd;
	}

	public BigDecimal getSoShippedTotalOntime12MonthAvg() {
		return soShippedTotalOntime12MonthAvg;
	}

	public BigDecimal getSoShippedTotalOntimeFysical() {
		return soShippedTotalOntimeFysical;
	}

	public BigDecimal getSoShippedTotalOntimeLastMonth() {
		return soShippedTotalOntimeLastMonth;
	}

	public BigDecimal getSoShippedTotalOntimeThisMonth() {
		return soShippedTotalOntimeThisMonth;
	}

	public BigDecimal getSoShippedTotalOntimeYtd() {
		return soShippedTotalOntimeYtd;
	}
}
