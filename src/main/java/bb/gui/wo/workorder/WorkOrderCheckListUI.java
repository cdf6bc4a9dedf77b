package bb.gui.wo.workorder;

import bb.common.WorkOrderCheckListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.wo.WorkOrderUtil;

/**
 * Check list of work orders; subclasses supply the query. Each row is a WorkOrderCheckListResult.
 */
public abstract class WorkOrderCheckListUI extends AbstractListUI {

	protected Class getVOClass() {
		return WorkOrderCheckListResult.class;
	}

	public String getHeaderTitle() {
		return WorkOrderUtil.getString("WorkOrderHomePageCheckListPane.HeaderTitle");
	}
}
