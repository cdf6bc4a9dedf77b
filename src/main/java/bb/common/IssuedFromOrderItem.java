/*
 * Describes the source of an issue: issuedFrom, issuedLocate, the order number, partInQAII and a
 * cost. All five fields have getters only, so a new instance returns null for each.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class IssuedFromOrderItem implements Serializable {

	private BigDecimal cost;
	private String issuedFrom;
	private String issuedLocate;
	private String orderNumber;
	private String partInQAII;

	public BigDecimal getCost() {
		return cost;
	}

	public String getIssuedFrom() {
		return issuedFrom;
	}

	public String getIssuedLocate() {
		return issuedLocate;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getPartInQAII() {
		return partInQAII;
	}
}
