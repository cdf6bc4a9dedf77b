/*
 * Summary of one work instruction: its part, set, revision and description, together with a set of
 * item rows.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class WorkInstructionSummaryResult implements Serializable {

	private String description;
	/**
	 * Starts as an empty, untyped HashSet, and getItems returns that same set, so callers add rows
	 * directly to it.
	 */
	private Set items = new HashSet();
	private BB2Part part;
	private String rev;
	private String setId;

	public String getDescription() {
		return description;
	}

	public Set getItems() {
		return items;
	}

	public BB2Part getPart() {
		return part;
	}

	public String getRev() {
		return rev;
	}

	public String getSetId() {
		return setId;
	}
}
