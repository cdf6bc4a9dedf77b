package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WorkOrderOnDemandResult implements Serializable {

	private int delayDays;
	private Date deliveryDate;
	private BigDecimal quantityAsm;
	private BigDecimal quantityIssued;
	private BigDecimal quantityOnDemand;
	private Date startDate;
	private WorkOrderItemPK workOrderItemPk;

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
}
