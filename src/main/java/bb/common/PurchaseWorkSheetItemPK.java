/*
 * Identifies a purchase worksheet item by item number and cart type. equals, hashCode and toString
 * use both fields, which are exposed through getters only.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PurchaseWorkSheetItemPK implements Serializable {

	private String cartType;
	private int itemNumber;

	public int getItemNumber() {
		return itemNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("itemNumber", itemNumber)
			.append("cartType", cartType)
			.toString();
	}

	/**
	 * Item numbers compare with == and cart types with equals; two null cart types count as equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PurchaseWorkSheetItemPK)) return false;
		PurchaseWorkSheetItemPK castOther = (PurchaseWorkSheetItemPK) other;
		return new EqualsBuilder()
			.append(this.itemNumber, castOther.itemNumber)
			.append(this.cartType, castOther.cartType)
			.isEquals();
	}

	/**
	 * For item 1 with a null cart type, the default builder gives (17*37+1)*37 = 23310.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.itemNumber)
			.append(this.cartType)
			.toHashCode();
	}

	public String getCartType() {
		return cartType;
	}
}
