/*
 * Groups packing boxes and their items for one vendor in two raw HashMaps. The maps start empty
 * and the getters return the live maps, so callers fill them directly.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ProformaReceiverPackingBoxAgent implements Serializable {

	private Map pbItems = new HashMap();
	private Map pbs = new HashMap();
	private String vendorId;

	public Map getPbItems() {
		return pbItems;
	}

	public Map getPbs() {
		return pbs;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
}
