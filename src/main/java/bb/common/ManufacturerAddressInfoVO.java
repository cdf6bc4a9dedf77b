/*
 * Serializable pair of a manufacturer id and name, read through getters.
 */
package bb.common;

import java.io.Serializable;

public class ManufacturerAddressInfoVO extends VO implements Serializable {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
