/*
 * Carries one crfqNumber as a read-only list row through a single getter.
 */
package bb.common;

import java.io.Serializable;

public class SGCustRequestForQuoteListResult implements Serializable {

	private String crfqNumber;

	public String getCrfqNumber() {
		return crfqNumber;
	}
}
