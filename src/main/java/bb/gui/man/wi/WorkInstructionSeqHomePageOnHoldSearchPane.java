/*
 * Home-page search pane for on-hold work-instruction sequences that has no result view; a search
 * only shows a message and returns no UI.
 */
package bb.gui.man.wi;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class WorkInstructionSeqHomePageOnHoldSearchPane extends
		HomePageBaseSearchPane {

	public WorkInstructionSeqHomePageOnHoldSearchPane() {
		super(ManufacturingUtil.getString("WorkInstructionSeqHomePageOnHoldSearchPane.Super"));
	}

	/**
	 * Returning null after the message means the caller gets no result window to open.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		CommonUI.showMessage(this, ManufacturingUtil.getString("WorkInstructionSeqHomePageOnHoldSearchPane.itmethodsarentsupplied"));
		return null;
	}
}
