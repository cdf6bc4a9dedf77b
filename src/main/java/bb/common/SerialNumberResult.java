/*
 * A read-only view of a serial number with its part data, control string and items. It has getters
 * only.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class SerialNumberResult implements Serializable {

	private String companyName;
	private String control;
	private String description;
	/**
	 * The set starts empty rather than null. It is a raw Set, so the element type is not checked.
	 */
	private Set items = new HashSet();
	private BB2Part part;
	private String partDescription;
	private String serialNubmer;

	public String getCompanyName() {
		return companyName;
	}

	public String getControl() {
		return control;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns the live set itself, so anything a caller adds or removes changes this result.
	 */
	public Set getItems() {
		return items;
	}

	public BB2Part getPart() {
		return part;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public String getSerialNubmer() {
		return serialNubmer;
	}
}
