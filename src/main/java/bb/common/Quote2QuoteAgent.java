/*
 * Bundles a quote number with the customer, bill-to and ship-to identifiers tied to it. Each value
 * is assigned through its own setter with no checks, so null or empty strings are kept exactly as
 * given.
 */
package bb.common;

import java.io.Serializable;

public class Quote2QuoteAgent implements Serializable {

	private String billToId;
	private String customerId;
	private String quoteNumber;
	private String shipToId;

	public void setBillToId(String billToId) {
		this.billToId = billToId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setQuoteNumber(String quoteNumber) {
		this.quoteNumber = quoteNumber;
	}

	public void setShipToId(String shipToId) {
		this.shipToId = shipToId;
	}
}
