/*
 * Pairs a PartOnhandVO with an average cost kept beside it. That cost is its own field: setting it
 * does not touch the averageCost inside the VO, so the two values can differ.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartOnhandWithAverageCostResult implements Serializable {

	private BigDecimal averageCost;
	private PartOnhandVO partOnhandVo;

	public BigDecimal getAverageCost() {
		return averageCost;
	}

	public void setAverageCost(BigDecimal averageCost) {
		this.averageCost = averageCost;
	}

	public PartOnhandVO getPartOnhandVo() {
		return partOnhandVo;
	}

	public void setPartOnhandVo(PartOnhandVO partOnhandVo) {
		this.partOnhandVo = partOnhandVo;
	}
}
