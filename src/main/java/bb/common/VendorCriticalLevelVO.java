/*
 * Vendor critical level code with its description, both readable and writable. It inherits custom
 * properties from VO and defines no equality of its own.
 */
package bb.common;

import java.io.Serializable;

public class VendorCriticalLevelVO extends VO implements Serializable {

	private String criticalLevel;
	private String description;

	public String getCriticalLevel() {
		return criticalLevel;
	}

	public void setCriticalLevel(String criticalLevel) {
		this.criticalLevel = criticalLevel;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
