/*
 * Identifies a customer rule by ruleNumber and custID, compared by value so it can key maps and
 * sets. The setters leave it mutable, so it must not change while stored in a hashed collection.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of ruleNumber and custID. All of them take part in equals and hashCode.
 */
public class SGCustomerRulePK implements Serializable {

	private String ruleNumber;
	private String custID;

	public SGCustomerRulePK(String ruleNumber, String custID) {
		this.ruleNumber = ruleNumber;
		this.custID = custID;
	}

	public String getRuleNumber() {
		return ruleNumber;
	}

	public void setRuleNumber(String ruleNumber) {
		this.ruleNumber = ruleNumber;
	}

	public String getCustID() {
		return custID;
	}

	public void setCustID(String custID) {
		this.custID = custID;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof SGCustomerRulePK) ) return false;
		SGCustomerRulePK castOther = (SGCustomerRulePK) other;
		return new EqualsBuilder()
			.append(this.getRuleNumber(), castOther.getRuleNumber())
			.append(this.getCustID(), castOther.getCustID())
			.isEquals();
	}

	public int hashCode() {
		// Starting from 17, each field multiplies the total by 37 and adds its hash; with both
		// fields null the result is 17 × 37 × 37 = 23273.
		return new HashCodeBuilder()
			.append(getRuleNumber())
			.append(getCustID())
			.toHashCode();
	}
}
