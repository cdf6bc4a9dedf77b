/*
 * Value object, extending VO, whose only own state is a PartListPricePK key.
 */
package bb.common;

import java.io.Serializable;

public class PartInventoryListPriceVO extends VO implements Serializable {

	private PartListPricePK pk;

	public PartListPricePK getPk() {
		return pk;
	}

	public void setPk(PartListPricePK pk) {
		this.pk = pk;
	}
}
