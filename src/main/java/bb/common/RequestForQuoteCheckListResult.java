package bb.common;

import java.io.Serializable;

public class RequestForQuoteCheckListResult implements Serializable {

	private String rfqNumber;

	public String getRfqNumber() {
		return rfqNumber;
	}
}
