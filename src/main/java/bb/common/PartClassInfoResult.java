/*
 * Pairs a part class code and its description with a BB2Part object, all read through getters.
 */
package bb.common;

import java.io.Serializable;

public class PartClassInfoResult implements Serializable {

	private String description;
	private BB2Part part;
	private String partClass;

	public String getDescription() {
		return description;
	}

	public BB2Part getPart() {
		return part;
	}

	public String getPartClass() {
		return partClass;
	}
}
