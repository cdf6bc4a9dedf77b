package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PurchaseOrderOnOrderResult implements Serializable {

	private int delayDays;
	private Date deliveryDate;
	private PurchaseOrderItemPK purchaseOrderItemPk;
	private BigDecimal quantityOnOrder;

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
}
