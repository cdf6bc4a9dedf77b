/*
 * A read-only row describing one swap shipper item in a list. It holds the shipper and item
 * numbers, part data, the swap, shipped and received quantities, average and standard costs,
 * comments and status. Every field is exposed only through a getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class SwapShipperItemListResult implements Serializable {

	/**
	 * Each BigDecimal quantity or cost may be null when the row lacks a value. Guard against null
	 * before comparing or summing these fields.
	 */
	private BigDecimal avgCost;
	private BigDecimal receivedQty;
	private BigDecimal shippedQty;
	private BigDecimal stdCost;
	private BigDecimal swapQty;
	private String swapShipperNumber;
	private String swapShipperItemNumber;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String description;
	private String itemComments;
	private String status;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public BigDecimal getReceivedQty() {
		return receivedQty;
	}

	public BigDecimal getShippedQty() {
		return shippedQty;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public BigDecimal getSwapQty() {
		return swapQty;
	}

	public String getSwapShipperNumber() {
		return swapShipperNumber;
	}

	public String getSwapShipperItemNumber() {
		return swapShipperItemNumber;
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

	public String getItemComments() {
		return itemComments;
	}

	public String getStatus() {
		return status;
	}
}
