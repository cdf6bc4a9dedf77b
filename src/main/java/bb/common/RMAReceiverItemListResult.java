package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A row of the RMA receiver items by SO (RmaReceivingBySOItemListUI): the RMA receiver and its
 * item, the RMA and the part received; the sales order searched by is the RMA's, which the row
 * doesn't repeat.
 */
public class RMAReceiverItemListResult implements Serializable {

	private String description;
	private String itemNumber;
	private String partFrom;
	private String partNumber;
	private String partType;
	private BigDecimal quantityRcv;
	private String receiverNumber;
	private String rmaNumber;
	private String status;

	public String getDescription() {
		return description;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public BigDecimal getQuantityRcv() {
		return quantityRcv;
	}

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public String getRmaNumber() {
		return rmaNumber;
	}

	public String getStatus() {
		return status;
	}
}
