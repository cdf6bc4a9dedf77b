/*
 * Collects a description, an oldWorkCenterId and a workCenterId through setters only, and offers
 * no getter to read any of them back.
 */
package bb.common;

import java.io.Serializable;

public class WC2WCAgent implements Serializable {

	private String description;
	private String oldWorkCenterId;
	private String workCenterId;

	public void setDescription(String description) {
		this.description = description;
	}

	public void setOldWorkCenterId(String oldWorkCenterId) {
		this.oldWorkCenterId = oldWorkCenterId;
	}

	public void setWorkCenterId(String workCenterId) {
		this.workCenterId = workCenterId;
	}
}
