/*
 * Carries an order line prepared for issuing: its part and order details, dates, a cost control
 * agent and a collection of issuing items. Every field has a getter only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

public class IssuingResult implements Serializable {

	private WorkOrderItemPartDetailResult costControlAgent;
	private String description;
	private String drawing;
	/**
	 * issuingItems has no initializer, so getIssuingItems returns null on a new instance; callers
	 * must check before iterating, and the raw Collection does not fix its element type.
	 */
	private Collection issuingItems;
	private String itemNumber;
	private Date orderDate;
	private String orderNumber;
	private PartPK partPk;
	private BigDecimal quantity;
	/**
	 * quantityAsm is a String while quantity is BigDecimal; this class never converts one into the
	 * other.
	 */
	private String quantityAsm;
	private Date requireDate;
	private String revision;
	private String unit;
	private String vendorId;

	public WorkOrderItemPartDetailResult getCostControlAgent() {
		return costControlAgent;
	}

	public String getDescription() {
		return description;
	}

	public String getDrawing() {
		return drawing;
	}

	public Collection getIssuingItems() {
		return issuingItems;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public String getQuantityAsm() {
		return quantityAsm;
	}

	public Date getRequireDate() {
		return requireDate;
	}

	public String getRevision() {
		return revision;
	}

	public String getUnit() {
		return unit;
	}

	public String getVendorId() {
		return vendorId;
	}
}
