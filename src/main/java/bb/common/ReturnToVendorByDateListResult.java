package bb.common;

import java.io.Serializable;

public class ReturnToVendorByDateListResult implements Serializable {

	private ReturnToVendorItemPK rtvItemPk;
	private String rtvistatus;

	public ReturnToVendorItemPK getRtvItemPk() {
		return rtvItemPk;
	}

	public String getRtvistatus() {
		return rtvistatus;
	}
}
