/*
 * Carries an invoice number and box number, the same pair that makes up a PackingBoxPK, exposed
 * only through getters.
 */
package bb.common;

import java.io.Serializable;

public class PackingBoxesResult implements Serializable {

	private Integer packingBoxNumber;
	private String pfInvoiceNumber;

	public Integer getPackingBoxNumber() {
		return packingBoxNumber;
	}

	public String getPfInvoiceNumber() {
		return pfInvoiceNumber;
	}
}
