package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class PartMaterialBomListResult implements Serializable {

	private Collection items;
	private PartPK partPk;

	public Collection getItems() {
		return items;
	}

	public PartPK getPartPk() {
		return partPk;
	}
}
