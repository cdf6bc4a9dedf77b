/*
 * Carrier of a part key, delivery date, quantity, per-month quantity and month count for a work
 * sheet. Only the delivery date and part key have getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WorkSheetPartAgent implements Serializable {

	private Date delivery;
	/**
	 * Integer rather than int, so an unset month count is null, not 0.
	 */
	private Integer months;
	private PartPK partPk;
	private BigDecimal qty;
	private BigDecimal qtyMonths;

	public Date getDelivery() {
		return delivery;
	}

	public void setDelivery(Date delivery) {
		this.delivery = delivery;
	}

	public void setMonths(Integer months) {
		this.months = months;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public void setQtyMonths(BigDecimal qtyMonths) {
		this.qtyMonths = qtyMonths;
	}
}
