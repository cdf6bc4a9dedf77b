/*
 * Read-only serializable value object for one item keyed by PoMessageItemPK and linked to a
 * PurchaseOrderItemVO, with cost per unit, discount, tax rate, delay, shipVia and comments.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PoMessageItemVO extends VO implements Serializable {

	private String comments;
	private BigDecimal costPerUnit;
	/**
	 * A primitive int, so an unset delay is 0, not null.
	 */
	private int delay;
	private BigDecimal discount;
	private PoMessageItemPK pk;
	private PurchaseOrderItemVO poItem;
	private String shipVia;
	private BigDecimal taxRate;

	public String getComments() {
		return comments;
	}

	public BigDecimal getCostPerUnit() {
		return costPerUnit;
	}

	public int getDelay() {
		return delay;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public PoMessageItemPK getPk() {
		return pk;
	}

	public PurchaseOrderItemVO getPoItem() {
		return poItem;
	}

	public String getShipVia() {
		return shipVia;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}
}
