package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class ProformaReceiverPackingBoxAgent implements Serializable {

	private Set pbItems = new HashSet();
	private String pbs;

	public Set getPbItems() {
		return pbItems;
	}

	public String getPbs() {
		return pbs;
	}
}
