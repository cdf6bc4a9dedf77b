/*
 * Serializable pick-list result for one sales order: its number, a status, and a set of items. The
 * set starts empty and is filled through the live set the getter returns.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class SoPickListResult implements Serializable {

	private Set<BomPickListItemResult> items = new HashSet();
	private String salesOrderNumber;
	private String status;

	public Set<BomPickListItemResult> getItems() {
		return items;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public String getStatus() {
		return status;
	}
}
