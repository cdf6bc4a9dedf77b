/*
 * Pairs a PartDescriptionPK with the description text and a status; status is exposed through a
 * setter alone.
 */
package bb.common;

import java.io.Serializable;

public class PartDescriptionVO extends VO implements Serializable {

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
}
