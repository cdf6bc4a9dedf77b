package bb.common;

import java.io.Serializable;

public class ReturnToVendorCheckListResult implements Serializable {

	private String rtvNumber;

	public String getRtvNumber() {
		return rtvNumber;
	}
}
