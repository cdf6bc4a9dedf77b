/*
 * Composite key of part number, part type and list price, so the price itself is part of the
 * identity. equals, hashCode and toString all use these three fields. Part number and type can be
 * set but not read back here.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartListPricePK implements Serializable {

	private BigDecimal listPrice;
	private String partNumber;
	private String partType;

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("partNumber", partNumber)
			.append("partType", partType)
			.append("listPrice", listPrice)
			.toString();
	}

	/**
	 * Compares the price with BigDecimal.equals, which counts scale, so 1.0 and 1.00 make unequal
	 * keys. A null argument or one of another type returns false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PartListPricePK)) return false;
		PartListPricePK castOther = (PartListPricePK) other;
		return new EqualsBuilder()
			.append(this.partNumber, castOther.partNumber)
			.append(this.partType, castOther.partType)
			.append(this.listPrice, castOther.listPrice)
			.isEquals();
	}

	/**
	 * Uses BigDecimal.hashCode, which is also scale-aware, so hashing agrees with equals.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.partNumber)
			.append(this.partType)
			.append(this.listPrice)
			.toHashCode();
	}
}
