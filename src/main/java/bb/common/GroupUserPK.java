/*
 * Composite key pairing a user name with a user group. Both are set once by the constructor and
 * then stay fixed, since no setters exist.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class GroupUserPK implements Serializable {

	private String userGroup;
	private String userName;

	/**
	 * The parameters come in the order userName then userGroup, the reverse of the field
	 * declarations, so swapped arguments compile without any warning.
	 */
	public GroupUserPK(String userName, String userGroup) {
		this.userName = userName;
		this.userGroup = userGroup;
	}

	public String getUserGroup() {
		return userGroup;
	}

	public String getUserName() {
		return userName;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("userName", userName)
			.append("userGroup", userGroup)
			.toString();
	}

	/**
	 * Two keys are equal only when both the names and the groups match, and a null field compares
	 * equal to null. hashCode folds the same two fields in the same order, so equal keys hash
	 * alike.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof GroupUserPK)) return false;
		GroupUserPK castOther = (GroupUserPK) other;
		return new EqualsBuilder()
			.append(this.userName, castOther.userName)
			.append(this.userGroup, castOther.userGroup)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.userName)
			.append(this.userGroup)
			.toHashCode();
	}
}
