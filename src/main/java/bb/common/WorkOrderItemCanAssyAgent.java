/*
 * Holds a part number, a vendor id, a work order number and a toDate, each set through its own
 * setter; any value left unset stays null.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WorkOrderItemCanAssyAgent implements Serializable {

	private String partNumber;
	private Date toDate;
	private String vendorID;
	private String woNumber;

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setVendorID(String vendorID) {
		this.vendorID = vendorID;
	}

	public void setWoNumber(String woNumber) {
		this.woNumber = woNumber;
	}
}
