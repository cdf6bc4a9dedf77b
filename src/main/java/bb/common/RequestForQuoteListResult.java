/*
 * Serializable row carrying an rfqNumber and a status; this class reads both fields but never
 * assigns them.
 */
package bb.common;

import java.io.Serializable;

public class RequestForQuoteListResult implements Serializable {

	private String rfqNumber;
	private String status;

	public String getRfqNumber() {
		return rfqNumber;
	}

	public String getStatus() {
		return status;
	}
}
