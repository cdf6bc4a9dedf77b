/*
 * Holds one header row of an Ln shipper list: shipper and loan numbers, customer, ship date,
 * salesman, status and comments. All fields are getter-only, so a new instance returns null for
 * each, and getDateShipped hands out the mutable Date itself.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class LnShipperListResult implements Serializable {

	private String comments;
	private String customerId;
	private String customerName;
	private Date dateShipped;
	private String lnShipperNumber;
	private String loanNumber;
	private String salesman;
	private String status;

	public String getComments() {
		return comments;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public Date getDateShipped() {
		return dateShipped;
	}

	public String getLnShipperNumber() {
		return lnShipperNumber;
	}

	public String getLoanNumber() {
		return loanNumber;
	}

	public String getSalesman() {
		return salesman;
	}

	public String getStatus() {
		return status;
	}
}
