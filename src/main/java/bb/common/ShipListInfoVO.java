package bb.common;

import java.io.Serializable;

public class ShipListInfoVO extends VO implements Serializable {

	private String ownerName;
	private String shipList;

	public String getOwnerName() {
		return ownerName;
	}

	public String getShipList() {
		return shipList;
	}
}
