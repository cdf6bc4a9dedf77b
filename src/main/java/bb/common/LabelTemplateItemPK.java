/*
 * Composite key made of ii and itemNumber, with value-based equals, hashCode and toString built by
 * commons-lang builders.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class LabelTemplateItemPK implements Serializable {

	private Integer ii;
	private String itemNumber;

	public LabelTemplateItemPK(Integer ii, String itemNumber) {
		this.ii = ii;
		this.itemNumber = itemNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("ii", ii)
			.append("itemNumber", itemNumber)
			.toString();
	}

	/**
	 * Equal only to another LabelTemplateItemPK whose ii and itemNumber both match, with nulls
	 * matching nulls; a null argument fails instanceof and gives false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof LabelTemplateItemPK)) return false;
		LabelTemplateItemPK castOther = (LabelTemplateItemPK) other;
		return new EqualsBuilder()
			.append(this.ii, castOther.ii)
			.append(this.itemNumber, castOther.itemNumber)
			.isEquals();
	}

	/**
	 * Uses the same two fields as equals, so equal keys hash alike; with the default seed 17 and
	 * multiplier 37, ii 1 and itemNumber "A" give (17*37+1)*37+65 = 23375.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.ii)
			.append(this.itemNumber)
			.toHashCode();
	}
}
