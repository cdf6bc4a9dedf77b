/*
 * Carries only a part key, read through getPartPk; the field starts null.
 */
package bb.common;

import java.io.Serializable;

public class PartOnHandWithPartBasicInfoResult implements Serializable {

	private PartPK partPk;

	public PartPK getPartPk() {
		return partPk;
	}
}
