/*
 * A serial number header keyed by a SerialNumberPK that owns a set of its items. equals and
 * hashCode use only the key, so the contents of the item set never affect equality.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class SerialNumberVO extends VO implements Serializable {

	private SerialNumberPK pk;
	/**
	 * The set starts as an empty HashSet. The setter replaces it with the caller's own set rather
	 * than a copy.
	 */
	private Set<SerialNumberItemVO> serialNumberItems = new HashSet();

	public SerialNumberPK getPk() {
		return pk;
	}

	public Set<SerialNumberItemVO> getSerialNumberItems() {
		return serialNumberItems;
	}

	public void setSerialNumberItems(Set<SerialNumberItemVO> serialNumberItems) {
		this.serialNumberItems = serialNumberItems;
	}

	/**
	 * Headers with equal keys are equal even when their item sets differ. Two headers with null
	 * keys are also equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof SerialNumberVO) ) return false;
		SerialNumberVO castOther = (SerialNumberVO) other;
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
