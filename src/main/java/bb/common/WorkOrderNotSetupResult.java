/*
 * Pairs a work order item key with a delivery date and delayDays, an int that reads 0 if never
 * assigned.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WorkOrderNotSetupResult implements Serializable {

	private int delayDays;
	private Date deliveryDate;
	private WorkOrderItemPK workOrderItemPk;

	public int getDelayDays() {
		return delayDays;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public WorkOrderItemPK getWorkOrderItemPk() {
		return workOrderItemPk;
	}
}
