package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A row of the AR items by part and date (ARInvoiceItemBYPartAndDateListUI): the part shipped with
 * its quantity, costs and totals; an AR item, as its Detail link (ARItemByPartAndDateDetilRenderer)
 * reads it.
 */
public class AccountsReceivableItemResult extends AccountsReceivableItemVO implements Serializable {

	private BigDecimal grandTotal;
	private BigDecimal stdCost;
	private BigDecimal subTotal;

	public BigDecimal getGrandTotal() {
		return grandTotal;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public BigDecimal getSubTotal() {
		return subTotal;
	}
}
