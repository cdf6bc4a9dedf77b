package bb.common;

import java.io.Serializable;

public class PrPackingBoxItemVO extends VO implements Serializable {

	private PurchaseOrderItemPK pk;

	public PurchaseOrderItemPK getPk() {
		return pk;
	}
}
