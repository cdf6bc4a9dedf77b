/*
 * Action manager for the list of assemblable BOMs that turns off adding, updating and detail
 * views, which makes the list read-only; both UI factory methods return null.
 */
package bb.gui.wo.workorder;

import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;

public class AllBOMsCanBeAssyActionManage extends AbstractActionManager{

	public AllBOMsCanBeAssyActionManage(AbstractListUI ui) {
		super(ui);
	}

	@Override
	protected ClientUI getAddUI() {
		return null;
	}

	@Override
	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		return null;
	}

	@Override
	protected boolean isAddable() {
		return false;
	}

	@Override
	protected boolean isUpdateable() {
		return false;
	}

	@Override
	protected boolean hasDetailUI() {
		return false;
	}
	

}
