/*
 * Holds purchase order on-time figures as twenty BigDecimal values. They are four measures (due PO
 * items, due PO totals, on-time receiver items, on-time receiver totals) across five periods
 * (twelve-month average, fiscal year, last month, this month, year to date). Values are read
 * through getters only, and any value not filled reads as null rather than zero.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchaseOrderOnTimeResult implements Serializable {

	/**
	 * Each group below follows this same five-period pattern. A null means no value was supplied,
	 * so code that sums or divides these must guard against null.
	 */
	private BigDecimal duePOItemOf12MonthAvg;
	private BigDecimal duePOItemOfFiscalYear;
	private BigDecimal duePOItemOfLastMonth;
	private BigDecimal duePOItemOfThisMonth;
	private BigDecimal duePOItemOfYtd;
	/**
	 * The due-PO-total and on-time-receiver-items groups spell "of" in lower case, while the other
	 * two groups use "Of". Anything that binds these properties by name, such as bean-style
	 * lookups or report expressions, must match each spelling exactly.
	 */
	private BigDecimal duePOTotalof12MonthAvg;
	private BigDecimal duePOTotalofFiscalYear;
	private BigDecimal duePOTotalofLastMonth;
	private BigDecimal duePOTotalofThisMonth;
	private BigDecimal duePOTotalofYtd;
	private BigDecimal ontimeReceiverItemsof12MonthAvg;
	private BigDecimal ontimeReceiverItemsofFiscalYear;
	private BigDecimal ontimeReceiverItemsofLastMonth;
	private BigDecimal ontimeReceiverItemsofThisMonth;
	private BigDecimal ontimeReceiverItemsofYtd;
	private BigDecimal ontimeReceiverTotalOf12MonthAvg;
	private BigDecimal ontimeReceiverTotalOfFiscalYear;
	private BigDecimal ontimeReceiverTotalOfLastMonth;
	private BigDecimal ontimeReceiverTotalOfThisMonth;
	private BigDecimal ontimeReceiverTotalOfYtd;

	public BigDecimal getDuePOItemOf12MonthAvg() {
		return duePOItemOf12MonthAvg;
	}

	public BigDecimal getDuePOItemOfFiscalYear() {
		return duePOItemOfFiscalYear;
	}

	public BigDecimal getDuePOItemOfLastMonth() {
		return duePOItemOfLastMonth;
	}

	public BigDecimal getDuePOItemOfThisMonth() {
		return duePOItemOfThisMonth;
	}

	public BigDecimal getDuePOItemOfYtd() {
		return duePOItemOfYtd;
	}

	public BigDecimal getDuePOTotalof12MonthAvg() {
		return duePOTotalof12MonthAvg;
	}

	public BigDecimal getDuePOTotalofFiscalYear() {
		return duePOTotalofFiscalYear;
	}

	public BigDecimal getDuePOTotalofLastMonth() {
		return duePOTotalofLastMonth;
	}

	public BigDecimal getDuePOTotalofThisMonth() {
		return duePOTotalofThisMonth;
	}

	public BigDecimal getDuePOTotalofYtd() {
		return duePOTotalofYtd;
	}

	public BigDecimal getOntimeReceiverItemsof12MonthAvg() {
		return ontimeReceiverItemsof12MonthAvg;
	}

	public BigDecimal getOntimeReceiverItemsofFiscalYear() {
		return ontimeReceiverItemsofFiscalYear;
	}

	public BigDecimal getOntimeReceiverItemsofLastMonth() {
		return ontimeReceiverItemsofLastMonth;
	}

	public BigDecimal getOntimeReceiverItemsofThisMonth() {
		return ontimeReceiverItemsofThisMonth;
	}

	public BigDecimal getOntimeReceiverItemsofYtd() {
		return ontimeReceiverItemsofYtd;
	}

	public BigDecimal getOntimeReceiverTotalOf12MonthAvg() {
		return ontimeReceiverTotalOf12MonthAvg;
	}

	public BigDecimal getOntimeReceiverTotalOfFiscalYear() {
		return ontimeReceiverTotalOfFiscalYear;
	}

	public BigDecimal getOntimeReceiverTotalOfLastMonth() {
		return ontimeReceiverTotalOfLastMonth;
	}

	public BigDecimal getOntimeReceiverTotalOfThisMonth() {
		return ontimeReceiverTotalOfThisMonth;
	}

	public BigDecimal getOntimeReceiverTotalOfYtd() {
		return ontimeReceiverTotalOfYtd;
	}
}
