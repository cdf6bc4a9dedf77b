package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ShipListItemVO extends VO implements Serializable {

	private SalesOrderItemPK pk;
	private String status;

	public SalesOrderItemPK getPk() {
		return pk;
	}

	public String getStatus() {
		return status;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof ShipListItemVO) ) return false;
		ShipListItemVO castOther = (ShipListItemVO) other;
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
