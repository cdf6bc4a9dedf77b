package bb.common;

import java.io.Serializable;

public class RollUPPartStandardCostResult implements Serializable {

	private String description;
	private PartPK pk;

	public String getDescription() {
		return description;
	}

	public PartPK getPk() {
		return pk;
	}
}
