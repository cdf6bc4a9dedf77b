package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A row of the sales by margin, 12-month average (SalesOrder12MonthMarginResultsListUI): the
 * customer with its sales, cost and margin.
 */
public class SalesOrder12MonthMarginResult implements Serializable {

	private String currency;
	private String customerId;
	private String customerName;
	private BigDecimal marginPercent;
	private BigDecimal totalCost;
	private BigDecimal totalMargin;
	private BigDecimal totalSales;

	public String getCurrency() {
		return currency;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public BigDecimal getMarginPercent() {
		return marginPercent;
	}

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public BigDecimal getTotalMargin() {
		return totalMargin;
	}

	public BigDecimal getTotalSales() {
		return totalSales;
	}
}
