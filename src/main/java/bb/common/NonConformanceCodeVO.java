/*
 * A non-conformance code with its origin, a local description, a set of descriptions, and the user
 * and date of its last change; those last two have getters only.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class NonConformanceCodeVO extends VO implements Serializable {

	private String code;
	/**
	 * Raw Set that starts empty. With no setter, the getter returns this same set, so entries are
	 * added through it, and their type is not enforced.
	 */
	private Set descriptions = new HashSet();
	private Date lastChangeDate;
	private String lastChangeUser;
	private String localDescription;
	private String origin;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Set getDescriptions() {
		return descriptions;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public String getLocalDescription() {
		return localDescription;
	}

	public void setLocalDescription(String localDescription) {
		this.localDescription = localDescription;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}
}
