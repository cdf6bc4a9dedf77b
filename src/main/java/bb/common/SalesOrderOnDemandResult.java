package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SalesOrderOnDemandResult implements Serializable {

	private int delayDays;
	private Date deliveryDate;
	private BigDecimal quantituInSip;
	private BigDecimal quantityOnDemand;
	private BigDecimal quantityShipped;
	private SalesOrderItemPK salesOrderItemPk;
	// the order's customer, which the part's on-demand table shows (PartOnDemandSalesOrderTable)
	private String customerId;

	public int getDelayDays() {
		return delayDays;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public BigDecimal getQuantituInSip() {
		return quantituInSip;
	}

	public BigDecimal getQuantityOnDemand() {
		return quantityOnDemand;
	}

	public BigDecimal getQuantityShipped() {
		return quantityShipped;
	}

	public SalesOrderItemPK getSalesOrderItemPk() {
		return salesOrderItemPk;
	}

	public String getCustomerId() {
		return customerId;
	}
}
