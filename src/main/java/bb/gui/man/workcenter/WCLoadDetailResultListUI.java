/*
 * Abstract base for list screens of WCLoadDetailResult rows. It supplies the row class and the
 * localized header and quick-search titles, and leaves the rest to subclasses.
 */
package bb.gui.man.workcenter;

import bb.common.WCLoadDetailResult;
import bb.gui.base.AbstractListUI;
import bb.gui.man.ManufacturingUtil;

public abstract class WCLoadDetailResultListUI extends AbstractListUI {
	protected Class getVOClass() {
		return WCLoadDetailResult.class;
	}

	public String getHeaderTitle() {
		return ManufacturingUtil
				.getString("WorkCenterLoadListUI.WorkCenterLoad");
	}

	public String getQuickSearchTitle(String searchText) {
		return ManufacturingUtil
				.getString("WorkCenterLoadListUI.WorkCenterLoadwhoseWCnumbersstartwith")
				+ " " + searchText;
	}
}
