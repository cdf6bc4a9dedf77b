/*
 * Collects a shipment's freight, carrier, weight and tracking values plus a set of
 * ShipperItemAgent items. refresh walks the items and has each one recompute its shipped total
 * from its own detail rows. Call it after any detail changes and before reading those totals.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ShipperAgent implements Serializable {

	private BigDecimal arFreight;
	private String carrier;
	private String freightRateCode;
	private String grossWeight;
	/**
	 * Must not be null when refresh runs, because refresh iterates it directly; setItems accepts
	 * any set, including null.
	 */
	private Set<ShipperItemAgent> items = new HashSet();
	private String orderNumber;
	private String shipVia;
	private String tracking;

	public void setArFreight(BigDecimal arFreight) {
		this.arFreight = arFreight;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public void setFreightRateCode(String freightRateCode) {
		this.freightRateCode = freightRateCode;
	}

	public void setGrossWeight(String grossWeight) {
		this.grossWeight = grossWeight;
	}

	public Set<ShipperItemAgent> getItems() {
		return items;
	}

	public void setItems(Set<ShipperItemAgent> items) {
		this.items = items;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setShipVia(String shipVia) {
		this.shipVia = shipVia;
	}

	public void setTracking(String tracking) {
		this.tracking = tracking;
	}

	/**
	 * Refreshes each item, so its totals follow its detail rows. Null items are skipped.
	 */
	public void refresh() {
		for (Iterator<ShipperItemAgent> it = items.iterator(); it.hasNext();) {
			ShipperItemAgent item = it.next();
			// A null element in the set is skipped instead of causing a NullPointerException.
			if (item != null) {
				item.refresh();
			}
		}
	}
}
