/*
 * One row pairing an address id with an item count; totalItems is an Integer and so may be null.
 */
package bb.common;

import java.io.Serializable;

public class PartDueAddressListResult implements Serializable {

	private String addressId;
	private Integer totalItems;

	public String getAddressId() {
		return addressId;
	}

	public Integer getTotalItems() {
		return totalItems;
	}
}
