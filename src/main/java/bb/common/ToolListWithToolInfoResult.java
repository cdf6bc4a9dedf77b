package bb.common;

import java.io.Serializable;

public class ToolListWithToolInfoResult extends ToolBasicInfo implements Serializable {

	private BillPK billPk;
	private String lastChangeUser;

	public BillPK getBillPk() {
		return billPk;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}
}
