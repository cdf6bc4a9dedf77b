package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PurchaseOrderOnOrderResult implements Serializable {

	private int delayDays;
	private Date deliveryDate;
	private PurchaseOrderItemPK purchaseOrderItemPk;
	private BigDecimal quantityOnOrder;
	// the item's ordered and received quantities and its order's vendor, which the part's on-order
	// table shows (PartOnOrderPurchaseOrderTable)
	private BigDecimal quantityOrdered;
	private BigDecimal quantityReceived;
	private String vendorId;
	// the item's part and description, which MRP's on-order rows by PO show (MRPUIOnOrderByPOTable)
	private PartPK partPk;
	private String partFrom;
	private String description;
	// the item's reference documents and arrival date, which MRP's on-order rows by PO show
	private String refDoc1;
	private String refDoc2;
	private Date arriveDate;

	public int getDelayDays() {
		return delayDays;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public PurchaseOrderItemPK getPurchaseOrderItemPk() {
		return purchaseOrderItemPk;
	}

	public BigDecimal getQuantityOnOrder() {
		return quantityOnOrder;
	}

	public BigDecimal getQuantityOrdered() {
		return quantityOrdered;
	}

	public BigDecimal getQuantityReceived() {
		return quantityReceived;
	}

	public String getVendorId() {
		return vendorId;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getDescription() {
		return description;
	}

	public String getRefDoc1() {
		return refDoc1;
	}

	public String getRefDoc2() {
		return refDoc2;
	}

	public Date getArriveDate() {
		return arriveDate;
	}
}
