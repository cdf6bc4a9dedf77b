/*
 * Adds a bill key and the name of the user who last changed it to the tool fields of
 * ToolBasicInfo.
 */
package bb.common;

import java.io.Serializable;

public class ToolListWithToolInfoResult extends ToolBasicInfo implements Serializable {

	private BillPK billPk;
	private String lastChangeUser;

	public BillPK getBillPk() {
		return billPk;
	}

	public void setBillPk(BillPK billPk) {
		this.billPk = billPk;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}
}
