/*
 * Action manager for the inventory log list that turns off adding, updating and detail screens:
 * each UI factory returns null and each capability check returns false.
 */
package bb.gui.ware.warehouse;

import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;

public class InventoryLogActionManager extends AbstractActionManager {

	public InventoryLogActionManager(AbstractListUI ui) {
		super(ui);
	}

	protected ClientUI getDetailUI(Object vo) {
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
