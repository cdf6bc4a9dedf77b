/*
 * Abstract list screen whose rows are PaymentHistoryVO objects. Its action manager is
 * ListUINoActionManager, and it passes false to the AbstractListUI constructor.
 */
package bb.gui.manage;

import bb.common.PaymentHistoryVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.ListUINoActionManager;

public abstract class PaymentHistoryListUI extends AbstractListUI{
	
	public PaymentHistoryListUI() {
		super(false);
	}
	
	@Override
	protected Class getVOClass() {
		return PaymentHistoryVO.class;
	}
	
	@Override
	protected AbstractActionManager createActionManager() {
		return new ListUINoActionManager(this);
	}
	
}
