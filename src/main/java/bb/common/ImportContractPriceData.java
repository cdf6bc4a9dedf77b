/*
 * Collects one contract price string with raw sets of customers and items. Both sets start empty,
 * each setter replaces its set wholesale, and no getters are declared.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class ImportContractPriceData implements Serializable {

	private String contractPrice;
	private Set customers = new HashSet();
	private Set items = new HashSet();

	public void setContractPrice(String contractPrice) {
		this.contractPrice = contractPrice;
	}

	public void setCustomers(Set customers) {
		this.customers = customers;
	}

	public void setItems(Set items) {
		this.items = items;
	}
}
