/*
 * Read-only row that pairs a part's on-hand quantity and its average and standard costs with three
 * SIP quantity totals, a part description and a partFrom string. No setters exist, so all values,
 * including the BigDecimals, stay null within this class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class InSipAudittListResult implements Serializable {

	private BigDecimal avgCost;
	private BigDecimal onhand;
	private String partDescription;
	private String partFrom;
	private PartPK pk;
	private BigDecimal stdCost;
	private BigDecimal totInSIPQty;
	private BigDecimal totPFSIPQty;
	private BigDecimal totSoSIPQty;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public PartPK getPk() {
		return pk;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public BigDecimal getTotInSIPQty() {
		return totInSIPQty;
	}

	public BigDecimal getTotPFSIPQty() {
		return totPFSIPQty;
	}

	public BigDecimal getTotSoSIPQty() {
		return totSoSIPQty;
	}
}
