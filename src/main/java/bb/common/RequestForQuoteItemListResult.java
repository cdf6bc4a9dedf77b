package bb.common;

import java.io.Serializable;

public class RequestForQuoteItemListResult implements Serializable {

	private RequestForQuoteItemPK rfqItemPk;
	private String status;

	public RequestForQuoteItemPK getRfqItemPk() {
		return rfqItemPk;
	}

	public String getStatus() {
		return status;
	}
}
