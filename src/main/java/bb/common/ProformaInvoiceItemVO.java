/*
 * Holds one item of a proforma invoice: its key, item number, customer, purchase order, shipper
 * and ship-to, the part with its type, source and description, quantity and shipped quantity with
 * a unit, list price, discount, tax rate, net amount, comments and private notes. Every field has
 * a getter and a setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProformaInvoiceItemVO extends VO implements Serializable {

	private String ar;
	/**
	 * arNet, listPrice, discount and taxRate are separate BigDecimals. None of them is computed
	 * from the others in this class, and each setter stores only its own value.
	 */
	private BigDecimal arNet;
	private String customerId;
	private String description;
	private BigDecimal discount;
	private String itemComments;
	private String itemPrivateNotes;
	private BigDecimal listPrice;
	private String partFrom;
	private String partNumber;
	private String partType;
	private String pfInvoiceItemNumber;
	/**
	 * The invoice number, sales order number and sales order item are held in pk, not as fields
	 * here. pfInvoiceItemNumber and customerId are not part of that key.
	 */
	private ProformaInvoiceItemPK pk;
	private String purchaseOrderNumber;
	/**
	 * qtyShipped and quantity are independent values. Nothing here keeps the shipped amount within
	 * the quantity.
	 */
	private BigDecimal qtyShipped;
	private BigDecimal quantity;
	private String shipperNumber;
	private String shipTo;
	private BigDecimal taxRate;
	private String unit;

	public String getAr() {
		return ar;
	}

	public void setAr(String ar) {
		this.ar = ar;
	}

	public BigDecimal getArNet() {
		return arNet;
	}

	public void setArNet(BigDecimal arNet) {
		this.arNet = arNet;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public String getItemComments() {
		return itemComments;
	}

	public void setItemComments(String itemComments) {
		this.itemComments = itemComments;
	}

	public String getItemPrivateNotes() {
		return itemPrivateNotes;
	}

	public void setItemPrivateNotes(String itemPrivateNotes) {
		this.itemPrivateNotes = itemPrivateNotes;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String getPfInvoiceItemNumber() {
		return pfInvoiceItemNumber;
	}

	public void setPfInvoiceItemNumber(String pfInvoiceItemNumber) {
		this.pfInvoiceItemNumber = pfInvoiceItemNumber;
	}

	public ProformaInvoiceItemPK getPk() {
		return pk;
	}

	/**
	 * Stores the key object itself. Later setter calls on that ProformaInvoiceItemPK change this
	 * item's key too, including its hashCode if it sits in a hash collection.
	 */
	public void setPk(ProformaInvoiceItemPK pk) {
		this.pk = pk;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public void setPurchaseOrderNumber(String purchaseOrderNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
	}

	public BigDecimal getQtyShipped() {
		return qtyShipped;
	}

	public void setQtyShipped(BigDecimal qtyShipped) {
		this.qtyShipped = qtyShipped;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getShipperNumber() {
		return shipperNumber;
	}

	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}

	public String getShipTo() {
		return shipTo;
	}

	public void setShipTo(String shipTo) {
		this.shipTo = shipTo;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
