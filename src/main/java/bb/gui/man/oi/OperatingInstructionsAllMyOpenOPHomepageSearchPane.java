/*
 * Adds a homepage search entry that lists the current user's OPEN operating instructions.
 * getSearchResultUI returns a paged list view whose total count and page queries both go to the
 * server with the same filter arguments.
 */
package bb.gui.man.oi;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class OperatingInstructionsAllMyOpenOPHomepageSearchPane extends HomePageBaseSearchPane {

	public OperatingInstructionsAllMyOpenOPHomepageSearchPane() {
		super(ManufacturingUtil.getString("OperatingInstructionsAllMyOpenOPHomepageSearchPane.AllMyOpenOperatingInstructions"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// The user name is read once, when the result view is built, and is captured by both
		// overrides.
		final String staff = ClientContext.getUserName();
		return new OperatingInstructionsListUI(){
			@Override
			public int getTotalCount() throws ServerActionException {
				// The count and the page query pass identical arguments, with staff and "OPEN" in
				// the same positions and empty strings elsewhere, so the total matches the rows
				// that paging returns.
				return ManServerActionManager.getInstance().getOperatingInstructionsCount("", "", "", "", "", "", staff, "OPEN", "");
			}

			@Override
			public Collection queryFromServer(int firstResult, int maxResult) throws ServerActionException {
				return ManServerActionManager.getInstance().findOperatingInstructions("", "", "", "", "", "", staff, "OPEN", "", firstResult, maxResult);
			}
		};
	}

}
