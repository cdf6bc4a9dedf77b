package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SwapShipperOnOrderResult implements Serializable {

	private BigDecimal quantityOnOrder;
	private BigDecimal receivedQty;
	private Date shippedDate;
	private BigDecimal shippedQty;
	private SwapShipperItemPK swapShipperItemPk;

	public BigDecimal getQuantityOnOrder() {
		return quantityOnOrder;
	}

	public BigDecimal getReceivedQty() {
		return receivedQty;
	}

	public Date getShippedDate() {
		return shippedDate;
	}

	public BigDecimal getShippedQty() {
		return shippedQty;
	}

	public SwapShipperItemPK getSwapShipperItemPk() {
		return swapShipperItemPk;
	}
}
