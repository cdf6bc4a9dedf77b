/*
 * Holds one row of a proforma invoice item list: the invoice and item numbers, the customer, the
 * sales order and its item, the part with its type, source and description, quantity and shipped
 * quantity with a unit, list price, discount and net amount. Every method is a getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProformaInvoiceItemListResult implements Serializable {

	private String pfInvoiceNumber;
	private String pfInvoiceItemNumber;
	private String customerId;
	private String salesOrderNumber;
	/**
	 * salesOrderItem is a String, not a number, so item values compare and sort as text, and "10"
	 * comes before "9".
	 */
	private String salesOrderItem;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String description;
	/**
	 * quantity and qtyShipped are separate BigDecimals, each nullable. Nothing here keeps
	 * qtyShipped at or below quantity.
	 */
	private BigDecimal quantity;
	private BigDecimal qtyShipped;
	private String unit;
	private BigDecimal listPrice;
	private BigDecimal discount;
	private BigDecimal arNet;

	public String getPfInvoiceNumber() {
		return pfInvoiceNumber;
	}

	public String getPfInvoiceItemNumber() {
		return pfInvoiceItemNumber;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public String getSalesOrderItem() {
		return salesOrderItem;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getQtyShipped() {
		return qtyShipped;
	}

	public String getUnit() {
		return unit;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public BigDecimal getArNet() {
		return arNet;
	}
}
