package bb.common;

import java.io.Serializable;

public class MaintenanceItemVO extends VO implements Serializable {

	private MaintenanceItemPK pk;

	public void setPk(MaintenanceItemPK pk) {
		this.pk = pk;
	}
}
