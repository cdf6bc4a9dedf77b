/*
 * Carries one row of an RRMA list as a serializable record of nine fields. Each field has a
 * getter, and no setter or constructor in the class assigns any of them.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class RRMAListResult implements Serializable {

	private String rrmaNumber;
	/**
	 * The getter hands back this Date object itself, so a caller that changes it changes this row
	 * too.
	 */
	private Date rrmaDate;
	private String changeOrder;
	private String customerId;
	private String invoiceNumber;
	private String salesOrderNumber;
	private String comments;
	private String salesman;
	private String status;

	public String getRrmaNumber() {
		return rrmaNumber;
	}

	public Date getRrmaDate() {
		return rrmaDate;
	}

	public String getChangeOrder() {
		return changeOrder;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public String getComments() {
		return comments;
	}

	public String getSalesman() {
		return salesman;
	}

	public String getStatus() {
		return status;
	}
}
