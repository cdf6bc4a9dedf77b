/*
 * Base of the boilerplate list screens: it ties the list to ARBPActionManager and to
 * ARBoilerplateVO rows. Subclasses supply the server queries for paging and quick search.
 */
package bb.gui.acc.ar.bp;

import bb.common.ARBoilerplateVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class ARBPListUI extends AbstractListUI {

	@Override
	protected AbstractActionManager createActionManager() {
		return new ARBPActionManager(this);
	}

	@Override
	protected Class getVOClass() {
		return ARBoilerplateVO.class;
	}
	@Override
	public String getHeaderTitle() {
		return AccountingUtil.getString("ARBPListUI.ARBoilerplate");
	}
}
