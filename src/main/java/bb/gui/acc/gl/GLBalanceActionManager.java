/*
 * Action manager for the GL balance list that disables adding and updating; both the detail and
 * add screen factories return null.
 */
package bb.gui.acc.gl;

import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;

public class GLBalanceActionManager extends AbstractActionManager {
	protected boolean isAddable(){
		return false;
	}

	protected boolean isUpdateable(){
		return false;
	}

	public GLBalanceActionManager(GLBalanceListUI ui) {
		super(ui);
	}

	protected ClientUI getDetailUI(Object o) {
		return null;
	}

	protected ClientUI getAddUI() {
		return null;
	}
}
