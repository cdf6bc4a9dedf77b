/*
 * Holds one quality-group record (create time, email, password) identified by a QualityGroupPK.
 * Equality and hashing use that key alone, so two instances with different emails or passwords
 * still compare equal when their keys are equal.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class QualityGroupVO extends VO implements Serializable {

	private Date createTime;
	private String email;
	private String password;
	private QualityGroupPK pk;

	/**
	 * Returns the stored Date itself rather than a copy, so a caller that mutates it changes this
	 * object's create time.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public QualityGroupPK getPk() {
		return pk;
	}

	public void setPk(QualityGroupPK pk) {
		this.pk = pk;
	}

	/**
	 * Delegates to EqualsBuilder on the pk values: two null keys count as equal and a single null
	 * does not. A null argument or one of another type fails instanceof and returns false.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof QualityGroupVO) ) return false;
		QualityGroupVO castOther = (QualityGroupVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Hashes pk alone to stay consistent with equals; a null pk gives HashCodeBuilder's 17 * 37 =
	 * 629.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
