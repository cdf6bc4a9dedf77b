package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One reference document of an order item: the order and item it points to, and the quantity.
 */
public class RefdocElement implements Serializable {

	private String itemNumber;
	private String orderNumber;
	private BigDecimal qty;

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	/**
	 * The reference as "ORDER.ITEM", or the order alone when there is no item; empty when there
	 * is no order.
	 */
	public String getRefDocString() {
		if (orderNumber == null || orderNumber.trim().length() == 0) {
			return "";
		}
		if (itemNumber == null || itemNumber.trim().length() == 0) {
			return orderNumber;
		}
		return orderNumber + "." + itemNumber;
	}
}
