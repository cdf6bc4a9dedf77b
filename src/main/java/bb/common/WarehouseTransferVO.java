/*
 * Wraps a WarehouseTransferPK and takes its equality and hash from that key alone.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class WarehouseTransferVO extends VO implements Serializable {

	private WarehouseTransferPK pk;

	public WarehouseTransferPK getPk() {
		return pk;
	}

	public void setPk(WarehouseTransferPK pk) {
		this.pk = pk;
	}

	/**
	 * Two instances with a null pk are equal and hash alike. Several unkeyed objects therefore
	 * collapse to one entry in a HashSet such as WarehouseVO's items.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof WarehouseTransferVO) ) return false;
		WarehouseTransferVO castOther = (WarehouseTransferVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
