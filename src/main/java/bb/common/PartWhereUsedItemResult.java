package bb.common;

import java.io.Serializable;

public class PartWhereUsedItemResult implements Serializable {

	private BillPK pk;

	public BillPK getPk() {
		return pk;
	}
}
