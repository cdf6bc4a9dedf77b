/*
 * Holds a part key, a partFrom value and a quantity; this class offers setters for them and no
 * getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WorkOrderItemAgent implements Serializable {

	private String partFrom;
	private PartPK partPk;
	private BigDecimal qty;

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}
}
