/*
 * Holds a project's id and description, each with a getter and a setter.
 */
package bb.common;

import java.io.Serializable;

public class ProjectVO extends VO implements Serializable {

	private String description;
	/**
	 * id is a String, so leading zeros and letters are kept exactly as given.
	 */
	private String id;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
