package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartWithWipQtyListResult implements Serializable {

	private BigDecimal avgCost;
	private String description;
	private BigDecimal inWipQty;
	private BigDecimal listPrice;
	private BigDecimal stdCost;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getInWipQty() {
		return inWipQty;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}
}
