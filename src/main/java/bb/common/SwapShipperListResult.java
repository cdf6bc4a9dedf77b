/*
 * A read-only summary row for one swap shipper in a list. It holds the shipper number and its swap
 * order number, shipping terms, vendor id and name, adate and shipped date, comments and status.
 * Every field is exposed only through a getter.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class SwapShipperListResult implements Serializable {

	private String swapShipperNumber;
	private String swapOrderNumber;
	/**
	 * Two Date fields, adate and shippedDate, are held separately here; either may be null.
	 */
	private Date adate;
	private String carrier;
	private String carrierAccount;
	private String incoterm;
	private String incotermPlacePort;
	private String shipVia;
	private String vendorId;
	private String vendorName;
	private Date shippedDate;
	private String comments;
	private String status;

	public String getSwapShipperNumber() {
		return swapShipperNumber;
	}

	public String getSwapOrderNumber() {
		return swapOrderNumber;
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

	public String getShipVia() {
		return shipVia;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public Date getShippedDate() {
		return shippedDate;
	}

	public String getComments() {
		return comments;
	}

	public String getStatus() {
		return status;
	}
}
