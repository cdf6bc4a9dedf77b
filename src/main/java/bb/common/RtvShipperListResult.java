package bb.common;

import java.io.Serializable;

public class RtvShipperListResult implements Serializable {

	private String rtvShipperNumber;

	public String getRtvShipperNumber() {
		return rtvShipperNumber;
	}
}
