/*
 * Read-only row of a transfer shipper listing: the shipper and its transfer order number, carrier
 * and incoterm details, the from and to addresses by id and name, shipped date, comments and
 * status. Only getters exist, and each field reads null until assigned.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class TransferShipperListResult implements Serializable {

	private String transferShipperNumber;
	private String transferOrderNumber;
	private Date adate;
	private String carrier;
	private String carrierAccount;
	private String incoterm;
	private String incotermPlacePort;
	private String language;
	private String shipVia;
	/**
	 * Addresses appear here as an id plus a name only, whereas TransferShipperVO also holds
	 * CustomerVendorAddressInfoVO objects for them.
	 */
	private String fromAddressId;
	private String fromAddressName;
	private String toAddressId;
	private String toAddressName;
	/**
	 * java.util.Date is mutable and the getter returns the stored instance, so a caller that
	 * changes it changes this row.
	 */
	private Date shippedDate;
	private String shipperComments;
	private String status;

	public String getTransferShipperNumber() {
		return transferShipperNumber;
	}

	public String getTransferOrderNumber() {
		return transferOrderNumber;
	}

	public Date getAdate() {
		return adate;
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

	public String getFromAddressId() {
		return fromAddressId;
	}

	public String getFromAddressName() {
		return fromAddressName;
	}

	public String getToAddressId() {
		return toAddressId;
	}

	public String getToAddressName() {
		return toAddressName;
	}

	public Date getShippedDate() {
		return shippedDate;
	}

	public String getShipperComments() {
		return shipperComments;
	}

	public String getStatus() {
		return status;
	}
}
