package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A row of the parts on demand (PartOnDemandListUI): the part with its on hand, on order and on
 * demand.
 */
public class BB2PartOnDemandListResult implements Serializable {

	private String description;
	private BigDecimal onDemand;
	private BigDecimal onHand;
	private BigDecimal onOrder;
	private String partFrom;
	private String partNumber;
	private String partType;
	private String unit;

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
