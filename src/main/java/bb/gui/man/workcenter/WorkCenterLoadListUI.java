package bb.gui.man.workcenter;

import bb.common.WorkCenterLoadListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.man.ManufacturingUtil;

/**
 * Base list screen of work center loads: each row is a WorkCenterLoadListResult, and subclasses
 * supply the query over their period.
 */
public abstract class WorkCenterLoadListUI extends AbstractListUI {

	protected AbstractActionManager createActionManager() {
		return new WorkCenterLoadActionManager(this);
	}

	public String getHeaderTitle() {
		return ManufacturingUtil.getString("WorkCenterLoadListUI.HeaderTitle");
	}

	protected Class getVOClass() {
		return WorkCenterLoadListResult.class;
	}
}
