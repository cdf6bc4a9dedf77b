/*
 * A read-only result for one sales order item, keyed by a SalesOrderItemPK. It holds part data,
 * delivery date, quantities and a raw set of items.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ShipListItemRelatedDocResult implements Serializable {

	private Date deliveryDate;
	private String description;
	private Set items = new HashSet();
	/**
	 * onhand and qty are separate BigDecimals, and neither is derived from the other here.
	 */
	private BigDecimal onhand;
	private BB2Part part;
	private SalesOrderItemPK pk;
	private BigDecimal qty;

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public String getDescription() {
		return description;
	}

	public Set getItems() {
		return items;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public BB2Part getPart() {
		return part;
	}

	public SalesOrderItemPK getPk() {
		return pk;
	}

	public BigDecimal getQty() {
		return qty;
	}
}
