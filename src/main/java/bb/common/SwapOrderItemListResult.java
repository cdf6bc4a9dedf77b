/*
 * A read-only row describing one swap order item in a list. It holds the order and item numbers,
 * part data, quantities, costs, and the delivery, desired and delay figures. Every field is
 * exposed only through a getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SwapOrderItemListResult implements Serializable {

	private String itemStatus;
	private String swoNumber;
	private String swoItemNumber;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String description;
	/**
	 * The quantities and costs are BigDecimal objects, so any of them may be null when the row has
	 * no value. Check for null before doing arithmetic on them.
	 */
	private BigDecimal swapQty;
	private BigDecimal shippedQty;
	private BigDecimal receivedQty;
	private BigDecimal avgCost;
	private BigDecimal stdCost;
	private Date deliveryDate;
	/**
	 * The only primitive field. Without a value it reads 0 rather than null, so 0 cannot be told
	 * apart from a missing figure.
	 */
	private int delayDays;
	private Date desiredDate;

	public String getItemStatus() {
		return itemStatus;
	}

	public String getSwoNumber() {
		return swoNumber;
	}

	public String getSwoItemNumber() {
		return swoItemNumber;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getSwapQty() {
		return swapQty;
	}

	public BigDecimal getShippedQty() {
		return shippedQty;
	}

	public BigDecimal getReceivedQty() {
		return receivedQty;
	}

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public int getDelayDays() {
		return delayDays;
	}

	public Date getDesiredDate() {
		return desiredDate;
	}
}
