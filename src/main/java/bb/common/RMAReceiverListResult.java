/*
 * Carries one row of an RMA receiver listing: receiver and RMA numbers, customer id, date received
 * and status. With getters only, a new instance returns null for each field.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class RMAReceiverListResult implements Serializable {

	private String receiverNumber;
	private String rmaNumber;
	private String custID;
	private Date dateReceived;
	private String status;

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public String getRmaNumber() {
		return rmaNumber;
	}

	public String getCustID() {
		return custID;
	}

	public Date getDateReceived() {
		return dateReceived;
	}

	public String getStatus() {
		return status;
	}
}
