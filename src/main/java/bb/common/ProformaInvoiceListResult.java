/*
 * Holds one row of a proforma invoice list: the invoice number, the customer and customer PO,
 * bill-to and ship-to ids, the ship date, status, comments and private notes. Every method is a
 * getter.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class ProformaInvoiceListResult implements Serializable {

	private String billToId;
	private String comments;
	private String customerId;
	private String customerPo;
	private Date dateShipped;
	/**
	 * The property is pfnumber, with getter getPfnumber, unlike pfInvoiceNumber in the item
	 * classes. Any lookup by property name must use this exact spelling.
	 */
	private String pfnumber;
	private String privateNotes;
	private String shipToId;
	private String status;

	public String getBillToId() {
		return billToId;
	}

	public String getComments() {
		return comments;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerPo() {
		return customerPo;
	}

	public Date getDateShipped() {
		return dateShipped;
	}

	public String getPfnumber() {
		return pfnumber;
	}

	public String getPrivateNotes() {
		return privateNotes;
	}

	public String getShipToId() {
		return shipToId;
	}

	public String getStatus() {
		return status;
	}
}
