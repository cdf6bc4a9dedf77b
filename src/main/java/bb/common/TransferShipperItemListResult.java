/*
 * Read-only row of a transfer shipper item listing: costs and quantities as BigDecimal, the
 * shipper and item numbers, part identity, description, comments and status. Only getters are
 * declared, and every field reads null until something assigns it.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class TransferShipperItemListResult implements Serializable {

	/**
	 * Quantities and costs are BigDecimal, so compare them with compareTo, because equals also
	 * weighs scale and treats 5.0 and 5.00 as different.
	 */
	private BigDecimal avgCost;
	private BigDecimal receivedQty;
	private BigDecimal shippedQty;
	private BigDecimal stdCost;
	private BigDecimal transferQty;
	private String transferShipperNumber;
	private String transferShipperItemNumber;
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

	public BigDecimal getTransferQty() {
		return transferQty;
	}

	public String getTransferShipperNumber() {
		return transferShipperNumber;
	}

	public String getTransferShipperItemNumber() {
		return transferShipperItemNumber;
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
