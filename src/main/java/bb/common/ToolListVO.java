/*
 * Holds a tool list keyed by a BillPK together with its set of ToolListItemVO lines; equality and
 * hashing use the pk alone.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ToolListVO extends VO implements Serializable {

	/**
	 * Starts as an empty HashSet whose membership follows each item's pk, so change an item's pk
	 * only while it is out of the set; getItems returns this same set, not a copy.
	 */
	private Set<ToolListItemVO> items = new HashSet();
	private BillPK pk;

	public Set<ToolListItemVO> getItems() {
		return items;
	}

	public void setItems(Set<ToolListItemVO> items) {
		this.items = items;
	}

	public BillPK getPk() {
		return pk;
	}

	public void setPk(BillPK pk) {
		this.pk = pk;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof ToolListVO) ) return false;
		ToolListVO castOther = (ToolListVO) other;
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
