/*
 * Part-number search pane whose button opens the update screen for an existing part instead of a
 * result list. getSearchResultUI checks on the server that the part exists, then opens the update
 * UI as a tab or shows a not-found message. It always returns null, because any tab it needs is
 * opened here.
 */
package bb.gui.eng.part;

import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;

class PartHomePageUpdatePane extends PartHomePageBaseSearchPane {

	PartHomePageUpdatePane() {
		super(EngineeringUtil.getString("PartHomePageUpdatePane.Super"), false);
		getSearchButton().setIcon(IconStore.UPDATE_ICON);
	}

	protected ClientUI getSearchResultUI(PartPK pk) throws ServerActionException {
		if (EngServerActionManager.getInstance().isPartExistent(pk)) {
			AbstractMainUI.getInstance().showTab(PartActionManager.createUpdateUI(this, pk));
		} else {
			EngineeringUtil.showPartNotExist(this, pk);
		}
		return null;
	}
}
