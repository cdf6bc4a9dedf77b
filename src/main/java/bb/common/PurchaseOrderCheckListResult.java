package bb.common;

import java.io.Serializable;

public class PurchaseOrderCheckListResult implements Serializable {

	private String poNumber;

	public String getPoNumber() {
		return poNumber;
	}
}
