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
	// the item's part, description and quantity, which MRP's on-demand rows by SO show (MRPUIOnDemandBySOTable)
	private PartPK partPk;
	private String partFrom;
	private String description;
	private BigDecimal quantityOrdered;
	// the item's reference documents and arrival date, which MRP's on-demand rows by SO show
	private String refDoc1;
	private String refDoc2;
	private Date arriveDate;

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

	public PartPK getPartPk() {
		return partPk;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getQuantityOrdered() {
		return quantityOrdered;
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
