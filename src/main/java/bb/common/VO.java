package bb.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the value objects that travel between the client and its server. It carries the
 * custom properties of a record, keyed by column name, and a string that names the object.
 */
public abstract class VO implements Serializable {

	/**
	 * Starts as an empty map, so callers may put values without a null check. The getter hands
	 * out the live map.
	 */
	private Map customProperties = new HashMap();

	public Map getCustomProperties() {
		return customProperties;
	}

	/**
	 * The runtime class name, for example "bb.common.ShipperVO". Subclasses append their key to
	 * it.
	 */
	public String uniqueStr() {
		return this.getClass().getName();
	}
}
