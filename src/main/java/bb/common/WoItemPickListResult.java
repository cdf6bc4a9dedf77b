/*
 * Read-only pick list for one WorkOrderItemPK. Its lines sit in a HashSet that getItems returns
 * live.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class WoItemPickListResult implements Serializable {

	private Set<WoItemPickListItemResult> items = new HashSet();
	private WorkOrderItemPK woItemPk;

	public Set<WoItemPickListItemResult> getItems() {
		return items;
	}

	public WorkOrderItemPK getWoItemPk() {
		return woItemPk;
	}
}
