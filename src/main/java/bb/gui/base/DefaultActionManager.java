/*
 * Action manager for lists that can only be browsed. It allows no adding or updating and reports
 * no detail view. It returns null for both the detail screen and the add screen.
 */
package bb.gui.base;

import bb.gui.ServerActionException;

public class DefaultActionManager extends AbstractActionManager {

	public DefaultActionManager(AbstractListUI ui) {
		super(ui);
	}

	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		return null;
	}

	protected ClientUI getAddUI() {
		return null;
	}

	protected boolean isAddable() {
		return false;
	}

	protected boolean isUpdateable() {
		return false;
	}

	protected boolean hasDetailUI() {
		return false;
	}

}
