/*
 * Keys a quality group entry by two strings fixed at construction. With no setters, the key cannot
 * be changed through this class after it is placed in a map or set.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of addId and userName. All of them take part in equals and hashCode.
 */
public class QualityGroupPK implements Serializable {

	private String addId;
	private String userName;

	public QualityGroupPK(String addId, String userName) {
		this.addId = addId;
		this.userName = userName;
	}

	public String getAddId() {
		return addId;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Compares through the getters rather than the fields, so a subclass overriding getAddId or
	 * getUserName changes what counts as equal. A null part matches only null.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof QualityGroupPK) ) return false;
		QualityGroupPK castOther = (QualityGroupPK) other;
		return new EqualsBuilder()
			.append(this.getAddId(), castOther.getAddId())
			.append(this.getUserName(), castOther.getUserName())
			.isEquals();
	}

	/**
	 * Uses the same two values in the same order as equals; with both null it gives 17*37*37 =
	 * 23273.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getAddId())
			.append(getUserName())
			.toHashCode();
	}
}
