/*
 * Carries a manual's description, which can be changed, and an ii value that this class only
 * exposes for reading.
 */
package bb.common;

import java.io.Serializable;

public class OperatingInstructionsManualVO extends VO implements Serializable {

	private String description;
	private Integer ii;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getIi() {
		return ii;
	}
}
