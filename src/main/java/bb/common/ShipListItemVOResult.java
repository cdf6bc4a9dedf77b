package bb.common;

import java.io.Serializable;

public class ShipListItemVOResult implements Serializable {

	private SalesOrderItemPK pk;

	public SalesOrderItemPK getPk() {
		return pk;
	}
}
