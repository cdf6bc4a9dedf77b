/*
 * Price data for one unit of a part: a PartUnitPK key, a BigDecimal list price and a multiplier
 * held as a String rather than a number; it extends VO.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartUnitVO extends VO implements Serializable {

	private BigDecimal listPrice;
	private String multiplier;
	private PartUnitPK pk;

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public String getMultiplier() {
		return multiplier;
	}

	public void setMultiplier(String multiplier) {
		this.multiplier = multiplier;
	}

	public PartUnitPK getPk() {
		return pk;
	}

	public void setPk(PartUnitPK pk) {
		this.pk = pk;
	}
}
