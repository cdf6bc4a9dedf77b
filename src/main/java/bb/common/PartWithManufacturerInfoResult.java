package bb.common;

import java.io.Serializable;

public class PartWithManufacturerInfoResult implements Serializable {

	private String partNumber;
	private String partType;

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}
}
