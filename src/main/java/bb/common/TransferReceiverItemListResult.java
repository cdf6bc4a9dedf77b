/*
 * Read-only row listing one item of a transfer receiver. It holds the receiver and item numbers,
 * from and to address ids, part number, type and source, description, product code, comments and
 * status. It also holds BigDecimal quantities to transfer, ship and receive, and standard and
 * average cost. Nothing in the class assigns its fields, so every getter returns null on a new
 * instance, and equality is Object identity.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class TransferReceiverItemListResult implements Serializable {

	/**
	 * Costs and quantities are BigDecimal, whose equals also checks scale, so value comparisons
	 * need compareTo.
	 */
	private BigDecimal avgCost;
	private BigDecimal receivedQty;
	private BigDecimal shippedQty;
	private BigDecimal stdCost;
	private BigDecimal transferQty;
	private String transferReceiverNumber;
	private String fromAddressId;
	private String toAddressId;
	private String transferReceiverItemNumber;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String description;
	private String productCode;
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

	public BigDecimal getTransferQty() {
		return transferQty;
	}

	public String getTransferReceiverNumber() {
		return transferReceiverNumber;
	}

	public String getFromAddressId() {
		return fromAddressId;
	}

	public String getToAddressId() {
		return toAddressId;
	}

	public String getTransferReceiverItemNumber() {
		return transferReceiverItemNumber;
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

	public String getProductCode() {
		return productCode;
	}

	public String getItemComments() {
		return itemComments;
	}

	public String getStatus() {
		return status;
	}
}
