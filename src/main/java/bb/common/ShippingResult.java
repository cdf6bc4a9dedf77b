/*
 * A serializable, getter-only result for one order being shipped. It carries the customer id and
 * name, arPrepay and arPrepayGl, freight, a hold flag, incoterm with place or port, and a
 * collection of shipping items.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class ShippingResult implements Serializable {

	private BigDecimal arPrepay;
	private BigDecimal arPrepayGl;
	private String changOrder;
	private String customerId;
	private String customerName;
	private BigDecimal freight;
	/**
	 * Primitive, so it reads false until set.
	 */
	private boolean hold;
	private String incoterm;
	private String orderNumber;
	private String placePort;
	/**
	 * Not initialized, so getShippingItems returns null on a fresh instance. Its raw type leaves
	 * the element type unchecked.
	 */
	private Collection shippingItems;

	public BigDecimal getArPrepay() {
		return arPrepay;
	}

	public BigDecimal getArPrepayGl() {
		return arPrepayGl;
	}

	public String getChangOrder() {
		return changOrder;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public BigDecimal getFreight() {
		return freight;
	}

	public boolean isHold() {
		return hold;
	}

	public String getIncoterm() {
		return incoterm;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getPlacePort() {
		return placePort;
	}

	public Collection getShippingItems() {
		return shippingItems;
	}
}
