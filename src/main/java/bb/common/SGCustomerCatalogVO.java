/*
 * Wraps a catalog key with free-text comments; identity rests on the key alone.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class SGCustomerCatalogVO extends VO implements Serializable {

	private String comments;
	private SGCustomerCatalogPK pk;

	public void setComments(String comments) {
		this.comments = comments;
	}

	public SGCustomerCatalogPK getPk() {
		return pk;
	}

	public void setPk(SGCustomerCatalogPK pk) {
		this.pk = pk;
	}

	/**
	 * Only pk is compared, so two objects with the same key but different comments are equal, and
	 * two with null keys are equal too.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof SGCustomerCatalogVO) ) return false;
		SGCustomerCatalogVO castOther = (SGCustomerCatalogVO) other;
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
