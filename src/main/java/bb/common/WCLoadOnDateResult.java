/*
 * Wraps a set of WCLoadByDateResult rows, and getSet returns the live set for callers to fill.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class WCLoadOnDateResult implements Serializable {

	private Set<WCLoadByDateResult> set = new HashSet();

	public Set<WCLoadByDateResult> getSet() {
		return set;
	}
}
