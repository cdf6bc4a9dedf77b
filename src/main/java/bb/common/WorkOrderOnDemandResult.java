/*
 * Describes one work order item's on-demand position with its dates, delay and quantities, plus
 * the part and document details noted below; every field is read-only through getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WorkOrderOnDemandResult implements Serializable {

	/**
	 * A primitive int, so it reads 0 when unassigned, while the Date fields read null.
	 */
	private int delayDays;
	private Date deliveryDate;
	/**
	 * quantityAsm, quantityIssued, quantityOnDemand, quantityNotAsm and workOrderItemQuantity are
	 * stored apart; the class does not derive any of them from the rest.
	 */
	private BigDecimal quantityAsm;
	private BigDecimal quantityIssued;
	private BigDecimal quantityOnDemand;
	/**
	 * startDate, deliveryDate and arriveDate are independent; no order among them is checked.
	 */
	private Date startDate;
	private WorkOrderItemPK workOrderItemPk;
	// the item's part, description, quantities, reference documents and arrival date, which MRP's
	// on-demand rows by WO and by DWO show (MRPUIOnDemandByWOTable, MRPUIOnDemandByDWOTable)
	private PartPK partPk;
	private String partFrom;
	private String description;
	private BigDecimal workOrderItemQuantity;
	private BigDecimal quantityNotAsm;
	private String refDoc1;
	private String refDoc2;
	private Date arriveDate;

	public int getDelayDays() {
		return delayDays;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public BigDecimal getQuantityAsm() {
		return quantityAsm;
	}

	public BigDecimal getQuantityIssued() {
		return quantityIssued;
	}

	public BigDecimal getQuantityOnDemand() {
		return quantityOnDemand;
	}

	public Date getStartDate() {
		return startDate;
	}

	public WorkOrderItemPK getWorkOrderItemPk() {
		return workOrderItemPk;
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

	public BigDecimal getWorkOrderItemQuantity() {
		return workOrderItemQuantity;
	}

	public BigDecimal getQuantityNotAsm() {
		return quantityNotAsm;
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
