/*
 * Mutable holder for one purchase order read from a file: header strings for vendor id, vendor
 * name, vendor sales order, currency and related document, plus a list of item rows. Every string
 * starts empty rather than null and the item list starts empty, so unset fields read as empty
 * unless a setter is passed null. setItems replaces the list reference.
 */
package bb.gui.pur.po;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderFromFileData {

	private String vendorSalesOrder = "";
	private String vendorId = "";
	private String vendorName = "";
	private String currency = "";
	private String relatedDoc = "";

	/**
	 * getItems returns this same list, so callers can add items to it directly instead of calling
	 * setItems.
	 */
	private List<PurchaseOrderItemFromFileData> items = new ArrayList<PurchaseOrderItemFromFileData>();

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public void setRelatedDoc(String relatedDoc) {
		this.relatedDoc = relatedDoc;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getVendorSalesOrder() {
		return vendorSalesOrder;
	}

	public void setVendorSalesOrder(String vendorSalesOrder) {
		this.vendorSalesOrder = vendorSalesOrder;
	}

	public List<PurchaseOrderItemFromFileData> getItems() {
		return items;
	}

	public void setItems(List<PurchaseOrderItemFromFileData> items) {
		this.items = items;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

}
