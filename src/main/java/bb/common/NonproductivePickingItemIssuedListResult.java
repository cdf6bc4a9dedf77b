package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class NonproductivePickingItemIssuedListResult implements Serializable {

	private BigDecimal avgTotalAmount;
	private BigDecimal issueAvgCostAmount;
	private BigDecimal stdTotalAmount;

	public BigDecimal getAvgTotalAmount() {
		return avgTotalAmount;
	}

	public BigDecimal getIssueAvgCostAmount() {
		return issueAvgCostAmount;
	}

	public BigDecimal getStdTotalAmount() {
		return stdTotalAmount;
	}
}
