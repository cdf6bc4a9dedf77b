/*
 * Pairs a certificate number with a SerialNumberItemPK. equals and hashCode depend on that key
 * alone, so two items with the same key but different certificate numbers are equal.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class SerialNumberItemVO extends VO implements Serializable {

	private String certificateNumber;
	private SerialNumberItemPK pk;

	public void setCertificateNumber(String certificateNumber) {
		this.certificateNumber = certificateNumber;
	}

	public SerialNumberItemPK getPk() {
		return pk;
	}

	public void setPk(SerialNumberItemPK pk) {
		this.pk = pk;
	}

	/**
	 * Two objects whose pk is null count as equal, because EqualsBuilder treats a pair of nulls as
	 * a match.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof SerialNumberItemVO) ) return false;
		SerialNumberItemVO castOther = (SerialNumberItemVO) other;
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
