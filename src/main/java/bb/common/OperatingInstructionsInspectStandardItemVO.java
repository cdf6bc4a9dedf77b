/*
 * Ties one operating-instructions line key to the inspection standard it refers to, held as an
 * OperatingInstructionsInspectStandardVO. The key can be set through setPk and is null until then,
 * and the standard reference is returned as stored.
 */
package bb.common;

import java.io.Serializable;

public class OperatingInstructionsInspectStandardItemVO extends VO implements Serializable {

	private OperatingInstructionsInspectStandardVO operatingInstructionsInspectStandard;
	private OperatingInstructionsInspectStandardItemPK pk;

	public OperatingInstructionsInspectStandardVO getOperatingInstructionsInspectStandard() {
		return operatingInstructionsInspectStandard;
	}

	public OperatingInstructionsInspectStandardItemPK getPk() {
		return pk;
	}

	public void setPk(OperatingInstructionsInspectStandardItemPK pk) {
		this.pk = pk;
	}
}
