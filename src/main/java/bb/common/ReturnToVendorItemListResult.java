package bb.common;

import java.io.Serializable;

public class ReturnToVendorItemListResult implements Serializable {

	private ReturnToVendorItemPK rtvItemPk;

	public ReturnToVendorItemPK getRtvItemPk() {
		return rtvItemPk;
	}
}
