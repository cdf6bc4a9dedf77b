package bb.common;

import java.io.Serializable;

public class PartDueAddressListResult implements Serializable {

	private String addressId;

	public String getAddressId() {
		return addressId;
	}
}
