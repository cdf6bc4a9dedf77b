/*
 * Pairs a ToolBasicInfo with a raw Set that starts empty. The getter hands back the live set, so
 * callers fill it in place.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class ToolWhereUsedResult implements Serializable {

	private ToolBasicInfo toolBasicInfo;
	private Set toolWhereUsedItemResult = new HashSet();

	public ToolBasicInfo getToolBasicInfo() {
		return toolBasicInfo;
	}

	public Set getToolWhereUsedItemResult() {
		return toolWhereUsedItemResult;
	}
}
