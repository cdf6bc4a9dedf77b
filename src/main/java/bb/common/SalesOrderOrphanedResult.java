/*
 * Reports one sales order item by key with its delivery date and delay in days; delayDays reads 0
 * and the others null unless assigned.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class SalesOrderOrphanedResult implements Serializable {

	private int delayDays;
	private Date deliveryDate;
	private SalesOrderItemPK salesOrderItemPk;

	public int getDelayDays() {
		return delayDays;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public SalesOrderItemPK getSalesOrderItemPk() {
		return salesOrderItemPk;
	}
}
