package bb.common;

import java.io.Serializable;

public class RMAReceiverListResult implements Serializable {

	private String receiverNumber;

	public String getReceiverNumber() {
		return receiverNumber;
	}
}
