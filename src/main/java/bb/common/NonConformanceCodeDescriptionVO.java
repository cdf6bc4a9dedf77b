/*
 * Holds one language's description text for a non-conformance code, identified by the
 * code-and-language key. Both parts are set and read through plain accessors.
 */
package bb.common;

import java.io.Serializable;

public class NonConformanceCodeDescriptionVO extends VO implements Serializable {

	private String description;
	private NonConformanceCodeDescriptionPK pk;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public NonConformanceCodeDescriptionPK getPk() {
		return pk;
	}

	public void setPk(NonConformanceCodeDescriptionPK pk) {
		this.pk = pk;
	}
}
