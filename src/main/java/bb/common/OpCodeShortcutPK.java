/*
 * Composite key for a user's operate-code shortcut, combining a user name and an operate code.
 * Both fields are fixed by the constructor and no method changes them afterwards.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class OpCodeShortcutPK implements Serializable {

	private String operateCode;
	private String userName;

	/**
	 * The user name comes first and the operate code second, so swapping the arguments produces a
	 * different key.
	 */
	public OpCodeShortcutPK(String userName, String operateCode) {
		this.userName = userName;
		this.operateCode = operateCode;
	}

	public String getOperateCode() {
		return operateCode;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("userName", userName)
			.append("operateCode", operateCode)
			.toString();
	}

	/**
	 * Two keys are equal when the other object is an OpCodeShortcutPK with the same user name and
	 * operate code, with null matching null. A null argument fails the instanceof test and yields
	 * false. hashCode uses the same two fields, so equal keys hash alike.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof OpCodeShortcutPK)) return false;
		OpCodeShortcutPK castOther = (OpCodeShortcutPK) other;
		return new EqualsBuilder()
			.append(this.userName, castOther.userName)
			.append(this.operateCode, castOther.operateCode)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.userName)
			.append(this.operateCode)
			.toHashCode();
	}
}
