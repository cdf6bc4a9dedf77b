/*
 * Describes a warehouse by its prefix, name and comments, and holds its transfer entries in a set.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class WarehouseVO extends VO implements Serializable {

	private String comments;
	/**
	 * Starts as an empty HashSet. setItems replaces it by reference instead of copying, and
	 * entries are kept unique by their pk.
	 */
	private Set<WarehouseTransferVO> items = new HashSet();
	private String name;
	private String warehousePrefix;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Set<WarehouseTransferVO> getItems() {
		return items;
	}

	public void setItems(Set<WarehouseTransferVO> items) {
		this.items = items;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWarehousePrefix() {
		return warehousePrefix;
	}

	public void setWarehousePrefix(String warehousePrefix) {
		this.warehousePrefix = warehousePrefix;
	}
}
