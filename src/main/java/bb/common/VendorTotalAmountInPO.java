package bb.common;

import java.io.Serializable;

public class VendorTotalAmountInPO implements Serializable {

	private String vendorId;

	public String getVendorId() {
		return vendorId;
	}
}
