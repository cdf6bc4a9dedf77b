/*
 * Composite key of a part category made of a big and a small category code; equality, hashing and
 * the text form use both, big first.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartCatagoryPK implements Serializable {

	private String bigCatagory;
	private String smallCatagory;

	public PartCatagoryPK() {
	}

	/**
	 * Takes the big category first, then the small one.
	 */
	public PartCatagoryPK(String bigCatagory, String smallCatagory) {
		this.bigCatagory = bigCatagory;
		this.smallCatagory = smallCatagory;
	}

	public String getBigCatagory() {
		return bigCatagory;
	}

	public void setBigCatagory(String bigCatagory) {
		this.bigCatagory = bigCatagory;
	}

	public String getSmallCatagory() {
		return smallCatagory;
	}

	public void setSmallCatagory(String smallCatagory) {
		this.smallCatagory = smallCatagory;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("bigCatagory", bigCatagory)
			.append("smallCatagory", smallCatagory)
			.toString();
	}

	/**
	 * Two keys with the same big category but different small categories are unequal; nulls match
	 * only nulls.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PartCatagoryPK)) return false;
		PartCatagoryPK castOther = (PartCatagoryPK) other;
		return new EqualsBuilder()
			.append(this.bigCatagory, castOther.bigCatagory)
			.append(this.smallCatagory, castOther.smallCatagory)
			.isEquals();
	}

	/**
	 * The order of the appends matters: swapping the two fields would change every hash value
	 * while equality stayed the same.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.bigCatagory)
			.append(this.smallCatagory)
			.toHashCode();
	}
}
