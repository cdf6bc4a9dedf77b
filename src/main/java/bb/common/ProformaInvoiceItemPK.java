/*
 * Acts as a three-part key for a proforma invoice item: the invoice number, the sales order number
 * and the sales order item. equals, hashCode and toString all use the same three fields through
 * the Commons Lang builders, so two keys with equal fields match in hash-based maps and sets.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ProformaInvoiceItemPK implements Serializable {

	private String pfInvoiceNumber;
	private String salesOrderItem;
	private String salesOrderNumber;

	public String getPfInvoiceNumber() {
		return pfInvoiceNumber;
	}

	public void setPfInvoiceNumber(String pfInvoiceNumber) {
		this.pfInvoiceNumber = pfInvoiceNumber;
	}

	public String getSalesOrderItem() {
		return salesOrderItem;
	}

	public void setSalesOrderItem(String salesOrderItem) {
		this.salesOrderItem = salesOrderItem;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public void setSalesOrderNumber(String salesOrderNumber) {
		this.salesOrderNumber = salesOrderNumber;
	}

	/**
	 * Uses the builder's default style, which prints the class name and identity hash followed by
	 * the three fields in brackets.
	 */
	public String toString() {
		return new ToStringBuilder(this)
			.append("salesOrderNumber", salesOrderNumber)
			.append("salesOrderItem", salesOrderItem)
			.append("pfInvoiceNumber", pfInvoiceNumber)
			.toString();
	}

	/**
	 * Returns false for null and for any object that is not a ProformaInvoiceItemPK. Fields are
	 * compared with equals, and two nulls count as equal, so two all-null keys are equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof ProformaInvoiceItemPK)) return false;
		ProformaInvoiceItemPK castOther = (ProformaInvoiceItemPK) other;
		return new EqualsBuilder()
			.append(this.salesOrderNumber, castOther.salesOrderNumber)
			.append(this.salesOrderItem, castOther.salesOrderItem)
			.append(this.pfInvoiceNumber, castOther.pfInvoiceNumber)
			.isEquals();
	}

	/**
	 * Built from the same fields as equals, in the same order. For an all-null key the default
	 * builder starts at 17 and multiplies by 37 for each null field: 17 × 37 × 37 × 37 = 861101.
	 * Calling a setter after the key is stored in a HashMap or HashSet changes this value, and
	 * that entry can no longer be found.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.salesOrderNumber)
			.append(this.salesOrderItem)
			.append(this.pfInvoiceNumber)
			.toHashCode();
	}
}
