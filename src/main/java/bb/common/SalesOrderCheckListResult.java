/*
 * Carries one sales order check-list row: soNumber, status, date, customer id, name and PO,
 * salesman, grantTotal and currency, all read-only through getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SalesOrderCheckListResult implements Serializable {

	private String customerId;
	private String soNumber;
	private String status;
	private Date soDate;
	private String customerName;
	private String customerPo;
	private String salesman;
	/**
	 * Returned as stored and may be null, since no zero stands in for a missing total.
	 */
	private BigDecimal grantTotal;
	private String currency;

	public String getCustomerId() {
		return customerId;
	}

	public String getSoNumber() {
		return soNumber;
	}

	public String getStatus() {
		return status;
	}

	public Date getSoDate() {
		return soDate;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerPo() {
		return customerPo;
	}

	public String getSalesman() {
		return salesman;
	}

	public BigDecimal getGrantTotal() {
		return grantTotal;
	}

	public String getCurrency() {
		return currency;
	}
}
