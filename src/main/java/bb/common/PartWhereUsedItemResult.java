/*
 * One row of a where-used list: a BillItemPK key with description, quantity, unit and on-hand
 * amount, each with a getter and setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartWhereUsedItemResult implements Serializable {

	private BillItemPK pk;
	private String description;
	/**
	 * On hand and qty are separate BigDecimals that start null, so an unset value reads null
	 * rather than zero.
	 */
	private BigDecimal onhand;
	private BigDecimal qty;
	private String unit;

	public BillItemPK getPk() {
		return pk;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public void setPk(BillItemPK pk) {
		this.pk = pk;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setOnhand(BigDecimal onhand) {
		this.onhand = onhand;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
