/*
 * Identifies a quote item by its quote number and item number, compared and hashed as values
 * through the commons-lang builders. Two separately built keys holding the same strings therefore
 * match each other and land in the same hash bucket.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of quoteNumber and quoteItemNumber. All of them take part in equals and hashCode.
 */
public class QuoteItemPK implements Serializable {

	private String quoteNumber;
	private String quoteItemNumber;

	public String getQuoteNumber() {
		return quoteNumber;
	}

	public void setQuoteNumber(String quoteNumber) {
		this.quoteNumber = quoteNumber;
	}

	public String getQuoteItemNumber() {
		return quoteItemNumber;
	}

	public void setQuoteItemNumber(String quoteItemNumber) {
		this.quoteItemNumber = quoteItemNumber;
	}

	/**
	 * Both fields are compared with equals: nulls in the same position of both keys count as
	 * equal, a single null does not, and a null or non-key argument gives false.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof QuoteItemPK) ) return false;
		QuoteItemPK castOther = (QuoteItemPK) other;
		return new EqualsBuilder()
			.append(this.getQuoteNumber(), castOther.getQuoteNumber())
			.append(this.getQuoteItemNumber(), castOther.getQuoteItemNumber())
			.isEquals();
	}

	/**
	 * Appends quoteNumber and then quoteItemNumber, mirroring equals; with both null the value is
	 * 17 * 37 * 37 = 23273.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getQuoteNumber())
			.append(getQuoteItemNumber())
			.toHashCode();
	}
}
