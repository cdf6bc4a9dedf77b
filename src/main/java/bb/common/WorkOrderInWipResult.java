/*
 * One row of work-in-process data for a part: the quantity in WIP, the work order item and part
 * keys, the item's quantity and assembled quantity, a delivery date, and the demanded and issued
 * quantities.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WorkOrderInWipResult implements Serializable {

	/**
	 * Quantities are BigDecimal and may be null, and nothing here relates quantityInWip to
	 * quantityIssued or quantityDemanded.
	 */
	private BigDecimal quantityInWip;
	// the columns of a part's In-WIP detail (PartInWipWorkOrderTable): a WO item holding the part
	private WorkOrderItemPK workOrderItemPk;
	private PartPK partPk;
	private BigDecimal woiQty;
	private BigDecimal woiQtyAsm;
	private Date deliveryDate;
	private BigDecimal quantityDemanded;
	private BigDecimal quantityIssued;
	private String id;

	public BigDecimal getQuantityInWip() {
		return quantityInWip;
	}

	public WorkOrderItemPK getWorkOrderItemPk() {
		return workOrderItemPk;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public BigDecimal getWoiQty() {
		return woiQty;
	}

	public BigDecimal getWoiQtyAsm() {
		return woiQtyAsm;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public BigDecimal getQuantityDemanded() {
		return quantityDemanded;
	}

	public BigDecimal getQuantityIssued() {
		return quantityIssued;
	}

	public String getId() {
		return id;
	}
}
