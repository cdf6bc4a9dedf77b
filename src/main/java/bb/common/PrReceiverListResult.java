/*
 * Carries one row of a receiver list: a number, its date, and the vendor's id and name. Every
 * method is a getter.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class PrReceiverListResult implements Serializable {

	private String prNumber;
	private Date prDate;
	private String vendorId;
	private String vendorName;

	public String getPrNumber() {
		return prNumber;
	}

	public Date getPrDate() {
		return prDate;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}
}
