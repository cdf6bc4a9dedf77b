/*
 * Read-only list row for a transfer receiver: receiver and shipper numbers, carrier and account,
 * incoterm with place or port, language, ship-via, comments, from and to address ids, who received
 * it and when, and status. The class has no setters, so every getter returns null on a new
 * instance, and equality is Object identity.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class TransferReceiverListResult implements Serializable {

	private String transferReceiverNumber;
	private String transferShipperNumber;
	private String carrier;
	private String carrierAccount;
	private String incoterm;
	private String incotermPlacePort;
	private String language;
	private String shipVia;
	private String receiverComments;
	private String fromAddressId;
	private String toAddressId;
	/**
	 * A mutable java.util.Date returned as the stored object itself, so a caller that changes it
	 * changes this row.
	 */
	private Date receivedDate;
	private String receivedBy;
	private String status;

	public String getTransferReceiverNumber() {
		return transferReceiverNumber;
	}

	public String getTransferShipperNumber() {
		return transferShipperNumber;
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

	public String getLanguage() {
		return language;
	}

	public String getShipVia() {
		return shipVia;
	}

	public String getReceiverComments() {
		return receiverComments;
	}

	public String getFromAddressId() {
		return fromAddressId;
	}

	public String getToAddressId() {
		return toAddressId;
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
