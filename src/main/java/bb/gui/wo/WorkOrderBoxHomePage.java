/*
 * Names the "Work Order Box" network for the base home page and supplies its localized title.
 */
package bb.gui.wo;

import bb.gui.base.NetWorkHomePage;

public class WorkOrderBoxHomePage extends NetWorkHomePage {

	protected String getNetWorkName() {
		return "Work Order Box";
	}

	public String getTitle() {
		return WorkOrderUtil.getString("WorkOrderBoxHomePage.WorkOrderBoxGraphic");
	}

}
