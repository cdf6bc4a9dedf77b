/*
 * Stores one reusable work order text block under an id, with a short description. All three
 * fields are plain strings with a getter and a setter and no checks.
 */
package bb.common;

import java.io.Serializable;

public class WorkOrderBoilerplateVO extends VO implements Serializable {

	private String boilerplateId;
	private String description;
	private String woBoilerplate;

	public String getBoilerplateId() {
		return boilerplateId;
	}

	public void setBoilerplateId(String boilerplateId) {
		this.boilerplateId = boilerplateId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getWoBoilerplate() {
		return woBoilerplate;
	}

	public void setWoBoilerplate(String woBoilerplate) {
		this.woBoilerplate = woBoilerplate;
	}
}
