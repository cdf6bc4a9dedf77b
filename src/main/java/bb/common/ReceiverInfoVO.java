/*
 * Holds the header of a receiver as three plain string properties on top of VO: the receiver
 * number, the purchase order number and the vendor id. No setter checks or trims its value.
 */
package bb.common;

import java.io.Serializable;

public class ReceiverInfoVO extends VO implements Serializable {

	private String purchaseOrderNumber;
	private String receiverNumber;
	private String vendorId;

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setPurchaseOrderNumber(String purchaseOrderNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
	}

	public void setReceiverNumber(String receiverNumber) {
		this.receiverNumber = receiverNumber;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
}
