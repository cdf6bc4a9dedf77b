/*
 * Composite key of a packing box made of an invoice number and a box number; equality, hashing and
 * the text form all use both fields, invoice first.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PackingBoxPK implements Serializable {

	private Integer packingBoxNumber;
	private String pfInvoiceNumber;

	public PackingBoxPK() {
	}

	public PackingBoxPK(String pfInvoiceNumber, Integer packingBoxNumber) {
		this.pfInvoiceNumber = pfInvoiceNumber;
		this.packingBoxNumber = packingBoxNumber;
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

	public String toString() {
		return new ToStringBuilder(this)
			.append("pfInvoiceNumber", pfInvoiceNumber)
			.append("packingBoxNumber", packingBoxNumber)
			.toString();
	}

	/**
	 * Compares invoice then box number with equals, nulls matching only nulls, so two separate
	 * objects built from the same invoice and box number are equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PackingBoxPK)) return false;
		PackingBoxPK castOther = (PackingBoxPK) other;
		return new EqualsBuilder()
			.append(this.pfInvoiceNumber, castOther.pfInvoiceNumber)
			.append(this.packingBoxNumber, castOther.packingBoxNumber)
			.isEquals();
	}

	/**
	 * With both fields null the result is 17 × 37 × 37 = 23273, since each null only multiplies
	 * the running total by 37.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.pfInvoiceNumber)
			.append(this.packingBoxNumber)
			.toHashCode();
	}
}
