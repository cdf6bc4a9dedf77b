/*
 * Collects an order's number, type, status, description and an item set; those four strings are
 * write-only here, while ii and items are only read.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class OrderApprovalVO extends VO implements Serializable {

	private String description;
	private Long ii;
	/**
	 * Raw set initialised empty; callers add items through the returned reference.
	 */
	private Set items = new HashSet();
	private String orderNumber;
	private String orderType;
	private String status;

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getIi() {
		return ii;
	}

	public Set getItems() {
		return items;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
