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

	public PackingBoxItemPK(String pfInvoiceNumber, Integer packingBoxNumber, String salesOrderNumber, String salesOrderItemNumber) {
		this.pfInvoiceNumber = pfInvoiceNumber;
		this.packingBoxNumber = packingBoxNumber;
		this.salesOrderNumber = salesOrderNumber;
		this.salesOrderItemNumber = salesOrderItemNumber;
	}

	public Integer getPackingBoxNumber() {
		return packingBoxNumber;
	}

	public String getPfInvoiceNumber() {
		return pfInvoiceNumber;
	}

	public String getSalesOrderItemNumber() {
		return salesOrderItemNumber;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("pfInvoiceNumber", pfInvoiceNumber)
			.append("packingBoxNumber", packingBoxNumber)
			.append("salesOrderNumber", salesOrderNumber)
			.append("salesOrderItemNumber", salesOrderItemNumber)
			.toString();
	}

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

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.pfInvoiceNumber)
			.append(this.packingBoxNumber)
			.append(this.salesOrderNumber)
			.append(this.salesOrderItemNumber)
			.toHashCode();
	}
}
