/*
 * Value object carrying just an RTV shipper number, readable and writable through its bean
 * accessors.
 */
package bb.common;

import java.io.Serializable;

public class RtvShipperInfoVO extends VO implements Serializable {

	private String rtvShipperNumber;

	public String getRtvShipperNumber() {
		return rtvShipperNumber;
	}

	public void setRtvShipperNumber(String rtvShipperNumber) {
		this.rtvShipperNumber = rtvShipperNumber;
	}
}
