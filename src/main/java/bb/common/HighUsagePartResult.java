/*
 * Read-only usage summary for one part, with four quarterly quantities, a year quantity, a
 * description and a vendors collection. No setters are declared, so the fields stay null within
 * this class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class HighUsagePartResult implements Serializable {

	private String description;
	private BB2Part part;
	private BigDecimal qtr1Qty;
	private BigDecimal qtr2Qty;
	private BigDecimal qtr3Qty;
	private BigDecimal qtr4Qty;
	/**
	 * vendors is a raw Collection, so the compiler does not check its element type.
	 */
	private Collection vendors;
	private BigDecimal ytrQty;

	public String getDescription() {
		return description;
	}

	public BB2Part getPart() {
		return part;
	}

	public BigDecimal getQtr1Qty() {
		return qtr1Qty;
	}

	public BigDecimal getQtr2Qty() {
		return qtr2Qty;
	}

	public BigDecimal getQtr3Qty() {
		return qtr3Qty;
	}

	public BigDecimal getQtr4Qty() {
		return qtr4Qty;
	}

	public Collection getVendors() {
		return vendors;
	}

	public BigDecimal getYtrQty() {
		return ytrQty;
	}
}
