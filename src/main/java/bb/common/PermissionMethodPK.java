/*
 * Serializable key class with no fields, whose toString, equals and hashCode therefore carry no
 * values.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PermissionMethodPK implements Serializable {


	public String toString() {
		return new ToStringBuilder(this)
			.toString();
	}

	/**
	 * With nothing appended, EqualsBuilder stays true, so every PermissionMethodPK equals every
	 * other one.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PermissionMethodPK)) return false;
		PermissionMethodPK castOther = (PermissionMethodPK) other;
		return new EqualsBuilder()
			.isEquals();
	}

	/**
	 * An empty HashCodeBuilder returns its starting value 17, so all instances share one hash
	 * code, consistent with equals.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.toHashCode();
	}
}
