/*
 * Holds a currency and a list of items. The list starts empty, and the getter returns the live
 * list for callers to add to.
 */
package bb.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurchaseOnTimeResult implements Serializable {

	private String currency;
	private List items = new ArrayList();

	public String getCurrency() {
		return currency;
	}

	public List getItems() {
		return items;
	}
}
