/*
 * Read-only part line: quantity and issueQuantity, avgCost and stdCost, the stock figures onhand,
 * onorder and ondemand, and woItems and pmList kept as single strings.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WOItemPartDetailNotIssue implements Serializable {

	/**
	 * No code here fills these fields, so each getter returns null until reflection or
	 * deserialization sets the field.
	 */
	private String woItems;
	private BB2Part part;
	private String description;
	private BigDecimal quantity;
	private BigDecimal issueQuantity;
	private BigDecimal avgCost;
	private BigDecimal stdCost;
	private BigDecimal onhand;
	private BigDecimal onorder;
	private BigDecimal ondemand;
	private String pmList;

	public String getWoItems() {
		return woItems;
	}

	public BB2Part getPart() {
		return part;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getIssueQuantity() {
		return issueQuantity;
	}

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public BigDecimal getOnorder() {
		return onorder;
	}

	public BigDecimal getOndemand() {
		return ondemand;
	}

	public String getPmList() {
		return pmList;
	}
}
