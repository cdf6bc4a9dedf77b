package bb.common;

import java.io.Serializable;

public class SwapShipperItemListResult implements Serializable {

	private String swapShipperNumber;

	public String getSwapShipperNumber() {
		return swapShipperNumber;
	}
}
