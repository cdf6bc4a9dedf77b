package bb.common;

import java.io.Serializable;

public class ShipperItemListResult implements Serializable {

	private String customerId;
	private String shipperNumber;
	private String status;

	public String getCustomerId() {
		return customerId;
	}

	public String getShipperNumber() {
		return shipperNumber;
	}

	public String getStatus() {
		return status;
	}
}
