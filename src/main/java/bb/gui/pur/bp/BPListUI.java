/*
 * Abstract list of boilerplate records; subclasses supply the queries, while this class fixes the
 * record type, the header and a BPActionManager for add, view, edit and delete.
 */
package bb.gui.pur.bp;

import bb.common.PurchaseOrderBoilerplateVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.pur.PurchasingUtil;

public abstract class BPListUI extends AbstractListUI {
	
	protected AbstractActionManager createActionManager() {
		return new BPActionManager(this);
	}

	protected Class getVOClass() {
		return PurchaseOrderBoilerplateVO.class;
	}

	public String getHeaderTitle() {
		return PurchasingUtil.getString("BPListUI.PurchaseOrderBoilerplate");
	}
}
