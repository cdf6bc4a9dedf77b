/*
 * Holds a tool description keyed by a PartDescriptionPK, with equality and hashing on that key
 * alone.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ToolDescriptionVO extends VO implements Serializable {

	private String description;
	private PartDescriptionPK pk;
	private String status;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public PartDescriptionPK getPk() {
		return pk;
	}

	public void setPk(PartDescriptionPK pk) {
		this.pk = pk;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * EqualsBuilder compares the two pks with equals, so description and status play no part; two
	 * objects whose pks are both null count as equal, and any non-ToolDescriptionVO, including
	 * null, gives false.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ToolDescriptionVO) ) return false;
		ToolDescriptionVO castOther = (ToolDescriptionVO) other;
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
