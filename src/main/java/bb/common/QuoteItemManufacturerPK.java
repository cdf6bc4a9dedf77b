/*
 * Identifies one manufacturer entry of a quote item, with value-based equals and hashCode built
 * through the commons-lang builders. Every field has a setter and can change after construction,
 * which also changes the hash. A key should therefore be fully set before it goes into a
 * hash-based collection or is used by an object that hashes on it.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of ii, quoteItemNumber and quoteNumber. All of them take part in equals and
 * hashCode.
 */
public class QuoteItemManufacturerPK implements Serializable {

	private short ii;
	private String quoteItemNumber;
	private String quoteNumber;

	public short getIi() {
		return ii;
	}

	public void setIi(short ii) {
		this.ii = ii;
	}

	public String getQuoteItemNumber() {
		return quoteItemNumber;
	}

	public void setQuoteItemNumber(String quoteItemNumber) {
		this.quoteItemNumber = quoteItemNumber;
	}

	public String getQuoteNumber() {
		return quoteNumber;
	}

	public void setQuoteNumber(String quoteNumber) {
		this.quoteNumber = quoteNumber;
	}

	/**
	 * Compares ii as a primitive short and the two strings with equals; a null in the same string
	 * field of both keys counts as a match. A null argument or one of another type returns false.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof QuoteItemManufacturerPK) ) return false;
		QuoteItemManufacturerPK castOther = (QuoteItemManufacturerPK) other;
		return new EqualsBuilder()
			.append(this.getIi(), castOther.getIi())
			.append(this.getQuoteItemNumber(), castOther.getQuoteItemNumber())
			.append(this.getQuoteNumber(), castOther.getQuoteNumber())
			.isEquals();
	}

	/**
	 * Appends the fields in the same order as equals. For ii = 3 with both strings null, the
	 * result is ((17 * 37 + 3) * 37) * 37 = 865208.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getIi())
			.append(getQuoteItemNumber())
			.append(getQuoteNumber())
			.toHashCode();
	}
}
