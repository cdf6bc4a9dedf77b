package bb.common;

import java.io.Serializable;

public class PackingBoxItemListResult implements Serializable {

	private PackingBoxItemPK packingBoxItemPk;

	public PackingBoxItemPK getPackingBoxItemPk() {
		return packingBoxItemPk;
	}
}
