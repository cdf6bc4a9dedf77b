/*
 * Serializable holder for one shipper number, readable through its single getter.
 */
package bb.common;

import java.io.Serializable;

public class ShipperListResult implements Serializable {

	private String shipperNumber;

	public String getShipperNumber() {
		return shipperNumber;
	}
}
