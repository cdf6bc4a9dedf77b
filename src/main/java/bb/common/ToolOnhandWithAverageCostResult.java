/*
 * Pairs a ToolOnhandVO with an average cost; this averageCost is a separate field from the one
 * inside toolOnhandVo, and nothing here keeps them equal.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ToolOnhandWithAverageCostResult implements Serializable {

	private BigDecimal averageCost;
	private ToolOnhandVO toolOnhandVo;

	public BigDecimal getAverageCost() {
		return averageCost;
	}

	public void setAverageCost(BigDecimal averageCost) {
		this.averageCost = averageCost;
	}

	public ToolOnhandVO getToolOnhandVo() {
		return toolOnhandVo;
	}

	public void setToolOnhandVo(ToolOnhandVO toolOnhandVo) {
		this.toolOnhandVo = toolOnhandVo;
	}
}
