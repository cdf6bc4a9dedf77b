package bb.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ProformaReceiverPackingBoxAgent implements Serializable {

	private Map pbItems = new HashMap();
	private Map pbs = new HashMap();

	public Map getPbItems() {
		return pbItems;
	}

	public Map getPbs() {
		return pbs;
	}
}
