package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProformaInvoiceItemVO extends VO implements Serializable {

	private String ar;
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
	private ProformaInvoiceItemPK pk;
	private String purchaseOrderNumber;
	private BigDecimal qtyShipped;
	private BigDecimal quantity;
	private String shipperNumber;
	private String shipTo;
	private BigDecimal taxRate;
	private String unit;

	public String getAr() {
		return ar;
	}

	public BigDecimal getArNet() {
		return arNet;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public String getItemComments() {
		return itemComments;
	}

	public String getItemPrivateNotes() {
		return itemPrivateNotes;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPfInvoiceItemNumber() {
		return pfInvoiceItemNumber;
	}

	public ProformaInvoiceItemPK getPk() {
		return pk;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public BigDecimal getQtyShipped() {
		return qtyShipped;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public String getShipperNumber() {
		return shipperNumber;
	}

	public String getShipTo() {
		return shipTo;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public String getUnit() {
		return unit;
	}
}
