package bb.common;

import java.io.Serializable;

public class PackingBoxesResult implements Serializable {

	private String packingBoxNumber;
	private String pfInvoiceNumber;

	public String getPackingBoxNumber() {
		return packingBoxNumber;
	}

	public String getPfInvoiceNumber() {
		return pfInvoiceNumber;
	}
}
