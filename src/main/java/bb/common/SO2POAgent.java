/*
 * Collects a soNumber, vendorId, shipVia and an includeMPNs flag through setters only; no getters
 * exist here.
 */
package bb.common;

import java.io.Serializable;

public class SO2POAgent implements Serializable {

	/**
	 * A primitive boolean, so it stays false unless set.
	 */
	private boolean includeMPNs;
	private String shipVia;
	private String soNumber;
	private String vendorId;

	public void setIncludeMPNs(boolean includeMPNs) {
		this.includeMPNs = includeMPNs;
	}

	public void setShipVia(String shipVia) {
		this.shipVia = shipVia;
	}

	public void setSoNumber(String soNumber) {
		this.soNumber = soNumber;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
}
