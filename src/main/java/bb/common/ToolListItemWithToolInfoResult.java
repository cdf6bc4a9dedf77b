/*
 * Adds a bill item key and a quantity to the tool fields of ToolBasicInfo, so one object carries a
 * list line together with its tool's details.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ToolListItemWithToolInfoResult extends ToolBasicInfo implements Serializable {

	private BillItemPK billItemPk;
	private BigDecimal partQuantity;

	public BillItemPK getBillItemPk() {
		return billItemPk;
	}

	public void setBillItemPk(BillItemPK billItemPk) {
		this.billItemPk = billItemPk;
	}

	public BigDecimal getPartQuantity() {
		return partQuantity;
	}

	public void setPartQuantity(BigDecimal partQuantity) {
		this.partQuantity = partQuantity;
	}
}
