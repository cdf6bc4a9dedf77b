/*
 * Serializable row carrying an rtvNumber and a status; this class reads both fields but never
 * assigns them.
 */
package bb.common;

import java.io.Serializable;

public class ReturnToVendorListResult implements Serializable {

	private String rtvNumber;
	private String status;

	public String getRtvNumber() {
		return rtvNumber;
	}

	public String getStatus() {
		return status;
	}
}
