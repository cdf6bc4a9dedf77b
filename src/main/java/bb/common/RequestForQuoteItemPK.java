/*
 * Identifies an RFQ item by its RFQ number and item number, with value equality over both. RFQ
 * item VOs and list rows use it as their key.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of requestForQuoteNumber and requestForQuoteItemNumber. All of them take part in
 * equals and hashCode.
 */
public class RequestForQuoteItemPK implements Serializable {

	private String requestForQuoteNumber;
	private String requestForQuoteItemNumber;

	public String getRequestForQuoteNumber() {
		return requestForQuoteNumber;
	}

	public void setRequestForQuoteNumber(String requestForQuoteNumber) {
		this.requestForQuoteNumber = requestForQuoteNumber;
	}

	public String getRequestForQuoteItemNumber() {
		return requestForQuoteItemNumber;
	}

	public void setRequestForQuoteItemNumber(String requestForQuoteItemNumber) {
		this.requestForQuoteItemNumber = requestForQuoteItemNumber;
	}

	/**
	 * instanceof rejects null. Each string is compared with equals, and a field that is null on
	 * both sides counts as equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof RequestForQuoteItemPK) ) return false;
		RequestForQuoteItemPK castOther = (RequestForQuoteItemPK) other;
		return new EqualsBuilder()
			.append(this.getRequestForQuoteNumber(), castOther.getRequestForQuoteNumber())
			.append(this.getRequestForQuoteItemNumber(), castOther.getRequestForQuoteItemNumber())
			.isEquals();
	}

	/**
	 * HashCodeBuilder starts at 17 and multiplies by 37 before adding each field's hash. Field
	 * order therefore matters, and keys whose two values are swapped usually hash differently.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getRequestForQuoteNumber())
			.append(getRequestForQuoteItemNumber())
			.toHashCode();
	}
}
