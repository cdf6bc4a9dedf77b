package bb.common;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Sort order that travels with a ServerAction: each key is a sort expression, each value "asc" or
 * "desc", in the order the columns were sorted.
 */
public class OrderBy implements Serializable {

	private LinkedHashMap<String,String> orderBy;

	public void setOrderBy(LinkedHashMap<String,String> orderBy) {
		this.orderBy = orderBy;
	}

	public LinkedHashMap<String,String> getOrderBy() {
		return orderBy;
	}
}
