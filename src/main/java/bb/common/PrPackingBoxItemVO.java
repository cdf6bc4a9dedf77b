/*
 * Read-only serializable value object for one part in a packing box: part number, type and
 * partFrom, description, quantity, vendorId and salesOrderNumber.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PrPackingBoxItemVO extends VO implements Serializable {

	private String description;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * Keyed by a PurchaseOrderItemPK rather than a PrPackingBoxItemPK.
	 */
	private PurchaseOrderItemPK pk;
	private BigDecimal quantity;
	private String salesOrderNumber;
	private String vendorId;

	public String getDescription() {
		return description;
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

	public PurchaseOrderItemPK getPk() {
		return pk;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public String getVendorId() {
		return vendorId;
	}
}
