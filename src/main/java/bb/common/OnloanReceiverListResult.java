/*
 * Carries one row of an on-loan receiver listing: receiver number, customer, project, receive
 * date, receiver, status, notes and comments. The class exposes only getters, so its methods only
 * read these values, and each value is null until filled.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class OnloanReceiverListResult implements Serializable {

	private String comments;
	private String custID;
	private Date dateReceived;
	private String lnShipperNumber;
	private String notes;
	private String project;
	private String receivedBy;
	private String receiverNumber;
	private String status;

	public String getComments() {
		return comments;
	}

	public String getCustID() {
		return custID;
	}

	public Date getDateReceived() {
		return dateReceived;
	}

	public String getLnShipperNumber() {
		return lnShipperNumber;
	}

	public String getNotes() {
		return notes;
	}

	public String getProject() {
		return project;
	}

	public String getReceivedBy() {
		return receivedBy;
	}

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public String getStatus() {
		return status;
	}
}
