/*
 * Carries one ShipperItemPK as a read-only list row through a single getter.
 */
package bb.common;

import java.io.Serializable;

public class SOShipperItemListResult implements Serializable {

	private ShipperItemPK shipperItemPk;

	public ShipperItemPK getShipperItemPk() {
		return shipperItemPk;
	}
}
