package bb.common;

import java.io.Serializable;

public class RMAReceiverItemListResult implements Serializable {

	private String receiverNumber;

	public String getReceiverNumber() {
		return receiverNumber;
	}
}
