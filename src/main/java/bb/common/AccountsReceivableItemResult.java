package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A row of the AR items by part and date (ARInvoiceItemBYPartAndDateListUI): the part shipped with
 * its quantity, costs and totals.
 */
public class AccountsReceivableItemResult implements Serializable {

	private BigDecimal avgCost;
	private String description;
	private BigDecimal grandTotal;
	private String partFrom;
	private String partNumber;
	private String partType;
	private BigDecimal qtyShipped;
	private BigDecimal stdCost;
	private BigDecimal subTotal;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getGrandTotal() {
		return grandTotal;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public BigDecimal getQtyShipped() {
		return qtyShipped;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public BigDecimal getSubTotal() {
		return subTotal;
	}
}
