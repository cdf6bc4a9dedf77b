/*
 * Read-only list row for a transfer order: its number, from and to address ids, carrier and
 * carrier account, incoterm with place or port, language, currency, ship-via, contact, comments
 * and status, all strings. Nothing in the class assigns them, so a new instance returns null
 * throughout, and equality is Object identity.
 */
package bb.common;

import java.io.Serializable;

public class TransferOrderListResult implements Serializable {

	private String transferOrderNumber;
	private String fromAddressId;
	private String toAddressId;
	private String carrier;
	private String carrierAccount;
	private String incoterm;
	private String incotermPlacePort;
	private String language;
	private String currency;
	private String shipVia;
	private String contact;
	private String comments;
	private String status;

	public String getTransferOrderNumber() {
		return transferOrderNumber;
	}

	public String getFromAddressId() {
		return fromAddressId;
	}

	public String getToAddressId() {
		return toAddressId;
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

	public String getCurrency() {
		return currency;
	}

	public String getShipVia() {
		return shipVia;
	}

	public String getContact() {
		return contact;
	}

	public String getComments() {
		return comments;
	}

	public String getStatus() {
		return status;
	}
}
