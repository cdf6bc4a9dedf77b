package bb.common;

import java.io.Serializable;

public class WoItemWorkInstructionListResult implements Serializable {

	private BB2Part part;
	private String workOrderItemNumber;
	private String workOrderNumber;

	public BB2Part getPart() {
		return part;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}
}
