package bb.common;

import java.io.Serializable;

public class ProformaInvoiceItemListResult implements Serializable {

	private String pfInvoiceNumber;

	public String getPfInvoiceNumber() {
		return pfInvoiceNumber;
	}
}
