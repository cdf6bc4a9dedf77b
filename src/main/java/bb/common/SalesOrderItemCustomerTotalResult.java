package bb.common;

import java.io.Serializable;

public class SalesOrderItemCustomerTotalResult implements Serializable {

	private String customerId;

	public String getCustomerId() {
		return customerId;
	}
}
