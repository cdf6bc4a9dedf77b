/*
 * Pairs a composite item key with the manual it refers to; the key can be replaced through setPk,
 * while the manual reference is only read here.
 */
package bb.common;

import java.io.Serializable;

public class OperatingInstructionsManualItemVO extends VO implements Serializable {

	private OperatingInstructionsManualVO operatingInstructionsManual;
	private OperatingInstructionsManualItemPK pk;

	public OperatingInstructionsManualVO getOperatingInstructionsManual() {
		return operatingInstructionsManual;
	}

	public OperatingInstructionsManualItemPK getPk() {
		return pk;
	}

	public void setPk(OperatingInstructionsManualItemPK pk) {
		this.pk = pk;
	}
}
