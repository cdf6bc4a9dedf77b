package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A row of the parts by buyer code (PartsByBuyerCodeListUI): the part with its buyer code and its
 * on hand, on order and on demand.
 */
public class PartWithInventoryInfoListResult implements Serializable {

	private String buyerCode;
	private String description;
	private BigDecimal onDemand;
	private BigDecimal onHand;
	private BigDecimal onOrder;
	private String partFrom;
	private String partNumber;
	private String partType;
	private String unit;

	public String getBuyerCode() {
		return buyerCode;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getOnDemand() {
		return onDemand;
	}

	public BigDecimal getOnHand() {
		return onHand;
	}

	public BigDecimal getOnOrder() {
		return onOrder;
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

	public String getUnit() {
		return unit;
	}
}
