/*
 * A read-only summary row for one swap receiver in a list. It holds the receiver number and the
 * related swap shipper number, shipping terms, comments, vendor id and name, when and by whom the
 * receiver was received, and status. Every field is exposed only through a getter.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class SwapReceiverListResult implements Serializable {

	private String swapReceiverNumber;
	private String swapShipperNumber;
	private String carrier;
	private String carrierAccount;
	private String incoterm;
	private String incotermPlacePort;
	private String shipVia;
	private String comments;
	private String vendorId;
	private String vendorName;
	/**
	 * The only Date field here; it is null when the row carries no receive date.
	 */
	private Date receivedDate;
	private String receivedBy;
	private String status;

	public String getSwapReceiverNumber() {
		return swapReceiverNumber;
	}

	public String getSwapShipperNumber() {
		return swapShipperNumber;
	}

	public String getCarrier() {
		return carrier;
	}

	public String getCarrierAccount() {
		return carrierAccount;
	}

	public String getIncoterm() {
		return incoterm;
	}

	public String getIncotermPlacePort() {
		return incotermPlacePort;
	}

	public String getShipVia() {
		return shipVia;
	}

	public String getComments() {
		return comments;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public Date getReceivedDate() {
		return receivedDate;
	}

	public String getReceivedBy() {
		return receivedBy;
	}

	public String getStatus() {
		return status;
	}
}
