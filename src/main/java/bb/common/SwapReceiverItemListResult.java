package bb.common;

import java.io.Serializable;

public class SwapReceiverItemListResult implements Serializable {

	private String swapReceiverNumber;

	public String getSwapReceiverNumber() {
		return swapReceiverNumber;
	}
}
