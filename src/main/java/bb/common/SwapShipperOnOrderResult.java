/*
 * A read-only row for one swap shipper item that still counts as on order. It holds the item's key
 * and part key, part source, description, vendor, shipped date, and the swap, shipped, received
 * and on-order quantities. Every field is exposed only through a getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SwapShipperOnOrderResult implements Serializable {

	/**
	 * Held as its own field. No method here derives it from swapQty, shippedQty or receivedQty, or
	 * checks it against them.
	 */
	private BigDecimal quantityOnOrder;
	private BigDecimal receivedQty;
	private Date shippedDate;
	private BigDecimal shippedQty;
	/**
	 * The shipper item this row reports on. Its equals and hashCode compare both the shipper
	 * number and the item number.
	 */
	private SwapShipperItemPK swapShipperItemPk;
	// the item's part, description and quantity and its shipper's vendor, which MRP's on-order rows
	// by swap shipper show (MRPUIOnOrderBySWSTable)
	private PartPK partPk;
	private String partFrom;
	private String description;
	private BigDecimal swapQty;
	private String vendorId;

	public BigDecimal getQuantityOnOrder() {
		return quantityOnOrder;
	}

	public BigDecimal getReceivedQty() {
		return receivedQty;
	}

	public Date getShippedDate() {
		return shippedDate;
	}

	public BigDecimal getShippedQty() {
		return shippedQty;
	}

	public SwapShipperItemPK getSwapShipperItemPk() {
		return swapShipperItemPk;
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

	public BigDecimal getSwapQty() {
		return swapQty;
	}

	public String getVendorId() {
		return vendorId;
	}
}
