/*
 * Write-only holder for a purchase order's number, vendor id, original, ship and arrive dates and
 * delay days; it has setters but no getters.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class PO2POAgent implements Serializable {

	private Date arriveDate;
	private Integer delayDays;
	private Date originalDate;
	private String poNumber;
	private Date shipDate;
	private String vendorId;

	public void setArriveDate(Date arriveDate) {
		this.arriveDate = arriveDate;
	}

	/**
	 * The delay is stored as given; nothing here derives it from the dates.
	 */
	public void setDelayDays(Integer delayDays) {
		this.delayDays = delayDays;
	}

	public void setOriginalDate(Date originalDate) {
		this.originalDate = originalDate;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public void setShipDate(Date shipDate) {
		this.shipDate = shipDate;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
}
