package bb.common;

import java.io.Serializable;

public class RMAListResult implements Serializable {

	private String rmaNumber;
	private String status;

	public String getRmaNumber() {
		return rmaNumber;
	}

	public String getStatus() {
		return status;
	}
}
