/*
 * Extends PartBasicInfo with two prices side by side, the current list price and a new one, both
 * BigDecimal values read through getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartBasicInfoWithNewListPrice extends PartBasicInfo implements Serializable {

	private BigDecimal listPrice;
	private BigDecimal newListPrice;

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public BigDecimal getNewListPrice() {
		return newListPrice;
	}
}
