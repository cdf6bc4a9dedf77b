/*
 * Identifies one manufacturer entry of an RFQ item by the RFQ number, the item number and a short
 * ii. It gives value equality over all three fields, so RequestForQuoteItemManufacturerVO can
 * compare by it.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of ii, requestForQuoteItemNumber and requestForQuoteNumber. All of them take part
 * in equals and hashCode.
 */
public class RequestForQuoteItemManufacturerPK implements Serializable {

	/**
	 * Primitive short, so this field is never null and an unset key has ii 0.
	 */
	private short ii;
	private String requestForQuoteItemNumber;
	private String requestForQuoteNumber;

	public short getIi() {
		return ii;
	}

	public void setIi(short ii) {
		this.ii = ii;
	}

	public String getRequestForQuoteItemNumber() {
		return requestForQuoteItemNumber;
	}

	public void setRequestForQuoteItemNumber(String requestForQuoteItemNumber) {
		this.requestForQuoteItemNumber = requestForQuoteItemNumber;
	}

	public String getRequestForQuoteNumber() {
		return requestForQuoteNumber;
	}

	public void setRequestForQuoteNumber(String requestForQuoteNumber) {
		this.requestForQuoteNumber = requestForQuoteNumber;
	}

	/**
	 * instanceof rejects null and other types. ii is compared as a number, and the strings with
	 * equals, where nulls on both sides count as equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof RequestForQuoteItemManufacturerPK) ) return false;
		RequestForQuoteItemManufacturerPK castOther = (RequestForQuoteItemManufacturerPK) other;
		return new EqualsBuilder()
			.append(this.getIi(), castOther.getIi())
			.append(this.getRequestForQuoteItemNumber(), castOther.getRequestForQuoteItemNumber())
			.append(this.getRequestForQuoteNumber(), castOther.getRequestForQuoteNumber())
			.isEquals();
	}

	/**
	 * The hash uses the same fields in the same order as equals, so equal keys hash alike.
	 * Changing a field while the key is in a hash collection loses it there.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getIi())
			.append(getRequestForQuoteItemNumber())
			.append(getRequestForQuoteNumber())
			.toHashCode();
	}
}
