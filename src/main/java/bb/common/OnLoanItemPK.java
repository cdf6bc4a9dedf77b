/*
 * Composite key for one loaned item, made of a loan number and an item number. The loan number has
 * no setter or constructor argument. On an instance made with the implicit no-argument constructor
 * it stays null unless filled by reflection or deserialization.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class OnLoanItemPK implements Serializable {

	private String loanItemNumber;
	private String loanNumber;

	public String getLoanItemNumber() {
		return loanItemNumber;
	}

	/**
	 * Changing the item number changes equals and hashCode, so set it before the key goes into a
	 * hash-based collection.
	 */
	public void setLoanItemNumber(String loanItemNumber) {
		this.loanItemNumber = loanItemNumber;
	}

	public String getLoanNumber() {
		return loanNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("loanNumber", loanNumber)
			.append("loanItemNumber", loanItemNumber)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof OnLoanItemPK)) return false;
		OnLoanItemPK castOther = (OnLoanItemPK) other;
		return new EqualsBuilder()
			.append(this.loanNumber, castOther.loanNumber)
			.append(this.loanItemNumber, castOther.loanItemNumber)
			.isEquals();
	}

	/**
	 * Uses the same fields as equals. With both null the hash is 17*37*37 = 23273.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.loanNumber)
			.append(this.loanItemNumber)
			.toHashCode();
	}
}
