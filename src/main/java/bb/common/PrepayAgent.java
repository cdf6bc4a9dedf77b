/*
 * Gathers the values for a prepayment on an order: the order and change-order numbers, the vendor
 * id and name, the currency and the total. The class has setters only, so an instance is built up
 * one field at a time.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PrepayAgent implements Serializable {

	private String changeOrder;
	private String currency;
	private String orderNumber;
	/**
	 * Total is a BigDecimal, so the amount keeps its exact decimal digits. The currency for that
	 * amount is kept in its own field.
	 */
	private BigDecimal total;
	private String vendorId;
	private String vendorName;

	public void setChangeOrder(String changeOrder) {
		this.changeOrder = changeOrder;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}
}
