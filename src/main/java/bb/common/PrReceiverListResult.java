package bb.common;

import java.io.Serializable;

public class PrReceiverListResult implements Serializable {

	private String prNumber;

	public String getPrNumber() {
		return prNumber;
	}
}
