package bb.common;

import java.io.Serializable;

public class SalesOrderCheckListResult implements Serializable {

	private String customerId;
	private String soNumber;
	private String status;

	public String getCustomerId() {
		return customerId;
	}

	public String getSoNumber() {
		return soNumber;
	}

	public String getStatus() {
		return status;
	}
}
