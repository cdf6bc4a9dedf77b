package bb.common;

import java.io.Serializable;

public class OntimeDeliveryRateListResult implements Serializable {

	private String id;

	public String getId() {
		return id;
	}
}
