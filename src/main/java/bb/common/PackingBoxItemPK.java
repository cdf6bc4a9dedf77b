/*
 * Composite key for one sales order item inside one packing box. It holds the invoice and box
 * number pair that makes up PackingBoxPK, plus the sales order and item numbers. Equality, hashing
 * and the text form all use the four fields in the same order: invoice, box, order, item.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PackingBoxItemPK implements Serializable {

	private Integer packingBoxNumber;
	private String pfInvoiceNumber;
	private String salesOrderItemNumber;
	private String salesOrderNumber;

	/**
	 * Leaves every field null; the setters fill it in afterwards.
	 */
	public PackingBoxItemPK() {
	}

	/**
	 * Arguments run invoice, box number, order, item, which differs from the order the fields are
	 * declared in, so match calls by position with care.
	 */
	public PackingBoxItemPK(String pfInvoiceNumber, Integer packingBoxNumber, String salesOrderNumber, String salesOrderItemNumber) {
		this.pfInvoiceNumber = pfInvoiceNumber;
		this.packingBoxNumber = packingBoxNumber;
		this.salesOrderNumber = salesOrderNumber;
		this.salesOrderItemNumber = salesOrderItemNumber;
	}

	public Integer getPackingBoxNumber() {
		return packingBoxNumber;
	}

	public void setPackingBoxNumber(Integer packingBoxNumber) {
		this.packingBoxNumber = packingBoxNumber;
	}

	public String getPfInvoiceNumber() {
		return pfInvoiceNumber;
	}

	public void setPfInvoiceNumber(String pfInvoiceNumber) {
		this.pfInvoiceNumber = pfInvoiceNumber;
	}

	public String getSalesOrderItemNumber() {
		return salesOrderItemNumber;
	}

	public void setSalesOrderItemNumber(String salesOrderItemNumber) {
		this.salesOrderItemNumber = salesOrderItemNumber;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public void setSalesOrderNumber(String salesOrderNumber) {
		this.salesOrderNumber = salesOrderNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("pfInvoiceNumber", pfInvoiceNumber)
			.append("packingBoxNumber", packingBoxNumber)
			.append("salesOrderNumber", salesOrderNumber)
			.append("salesOrderItemNumber", salesOrderItemNumber)
			.toString();
	}

	/**
	 * Each field is compared with equals, two nulls counting as equal; a null argument fails the
	 * instanceof test and gives false. Changing a field through a setter while the key sits in a
	 * hash set or map leaves it stored under its old hash.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PackingBoxItemPK)) return false;
		PackingBoxItemPK castOther = (PackingBoxItemPK) other;
		return new EqualsBuilder()
			.append(this.pfInvoiceNumber, castOther.pfInvoiceNumber)
			.append(this.packingBoxNumber, castOther.packingBoxNumber)
			.append(this.salesOrderNumber, castOther.salesOrderNumber)
			.append(this.salesOrderItemNumber, castOther.salesOrderItemNumber)
			.isEquals();
	}

	/**
	 * Uses the same four fields as equals, so equal keys hash alike; the builder starts at 17, and
	 * for each field it multiplies the total by 37 and adds that field's hash, with a null adding
	 * nothing.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.pfInvoiceNumber)
			.append(this.packingBoxNumber)
			.append(this.salesOrderNumber)
			.append(this.salesOrderItemNumber)
			.toHashCode();
	}
}
