package bb.common;

import java.io.Serializable;

/**
 * Pairs a manufacturer's name and part number with the composite key of the purchase order item
 * they belong to.
 */
public class PurchaseOrderItemManufacturerVO extends VO implements Serializable {

	private String manufacturerName;
	private String manufacturerPartNumber;
	/**
	 * Held by reference: getPk returns this same key instance, so changing its fields through its
	 * setters changes this VO's key too.
	 */
	private PurchaseOrderItemManufacturerPK pk;

	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}

	public void setManufacturerPartNumber(String manufacturerPartNumber) {
		this.manufacturerPartNumber = manufacturerPartNumber;
	}

	public PurchaseOrderItemManufacturerPK getPk() {
		return pk;
	}

	public void setPk(PurchaseOrderItemManufacturerPK pk) {
		this.pk = pk;
	}
}
