package bb.common;

import java.io.Serializable;

public class PartWhereUsedItemResult implements Serializable {

	private BillItemPK pk;

	public BillItemPK getPk() {
		return pk;
	}
}
