/*
 * Takes a woNumber, vendorId, startDate and dateRequired through setters only. With no getters,
 * the class hands none of them back.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WO2WOAgent implements Serializable {

	private Date dateRequired;
	private Date startDate;
	private String vendorId;
	private String woNumber;

	public void setDateRequired(Date dateRequired) {
		this.dateRequired = dateRequired;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public void setWoNumber(String woNumber) {
		this.woNumber = woNumber;
	}
}
